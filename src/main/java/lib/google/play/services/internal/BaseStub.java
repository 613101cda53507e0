package lib.google.play.services.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub
        extends Binder
        implements IInterface
{
    public IBinder asBinder()
    {
        return this;
    }

    /**
     * Codes above LAST_CALL_TRANSACTION, the last user call code, go to Binder's own handling. Lower codes only
     * have their interface token enforced and return false, so the subclass handles them.
     */
    protected final boolean handleTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}
