/*
 * Shared plumbing for binder proxies. It holds the remote IBinder and the interface descriptor,
 * builds request parcels stamped with that descriptor, and runs transactions that rethrow
 * exceptions written by the remote side.
 */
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

    protected BaseProxy(IBinder binder, String descriptor)
    {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public IBinder asBinder()
    {
        return this.binder;
    }

    protected final Parcel newRequestParcel()
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * The request parcel is recycled in every case. On success the caller owns the reply and must
     * recycle it. On a RuntimeException, including one rethrown by readException, the reply is
     * recycled before the exception propagates.
     */
    protected final Parcel transact(int code, Parcel data)
            throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            // Flags 0 makes the call synchronous, so the reply is filled when transact returns.
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        }
        catch (RuntimeException e)
        {
            reply.recycle();
            throw e;
        }
        finally
        {
            data.recycle();
        }
    }
}
