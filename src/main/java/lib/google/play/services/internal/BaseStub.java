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
     * Codes above 16777215, the last user call code, go to Binder's own handling. Lower codes only
     * have their interface token enforced and return false, so the subclass handles them.
     */
    protected final boolean handleTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
            throws RemoteException
    {
        if (paramInt1 > 16777215) {
            return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        }
        paramParcel1.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}
