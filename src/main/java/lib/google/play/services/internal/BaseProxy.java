package lib.google.play.services.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy
        implements IInterface
{
    private final IBinder binder;
    private final String descriptor;

    protected BaseProxy(IBinder paramIBinder, String paramString)
    {
        this.binder = paramIBinder;
        this.descriptor = paramString;
    }

    public IBinder asBinder()
    {
        return this.binder;
    }

    protected final Parcel newRequestParcel()
    {
        Parcel localParcel = Parcel.obtain();
        // The interface token lets the receiving stub check the descriptor before it reads any
        // arguments.
        localParcel.writeInterfaceToken(this.descriptor);
        return localParcel;
    }

    /**
     * Always recycles the request parcel. On success the caller owns the reply and must recycle
     * it. On a runtime exception the reply is recycled before the exception is rethrown.
     */
    protected final Parcel transact(int paramInt, Parcel paramParcel)
            throws RemoteException
    {
        Parcel localParcel = Parcel.obtain();
        try
        {
            this.binder.transact(paramInt, paramParcel, localParcel, 0);
            localParcel.readException();
            return localParcel;
        }
        catch (RuntimeException localRuntimeException)
        {
            localParcel.recycle();
            throw localRuntimeException;
        }
        finally
        {
            paramParcel.recycle();
        }
    }
}
