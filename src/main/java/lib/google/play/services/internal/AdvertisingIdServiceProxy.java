/*
 * Client side of a remote advertising-ID service. Each method builds a request parcel carrying the
 * interface token, sends it by transaction code through BaseProxy.transact, reads the answer from
 * the reply and then recycles the reply.
 */
package lib.google.play.services.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy
        extends BaseProxy
        implements IAdvertisingIdService
{
    AdvertisingIdServiceProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    public final String getId()
            throws RemoteException
    {
        // Code 1 takes no arguments, and its reply holds one string, which may be null.
        Parcel reply = transact(1, newRequestParcel());
        String id = reply.readString();
        // Recycled only after the value is read, because transact hands ownership of the reply to
        // the caller.
        reply.recycle();
        return id;
    }

    public final boolean isLimitAdTrackingEnabled(boolean flag)
            throws RemoteException
    {
        Parcel data = newRequestParcel();
        ParcelUtils.writeBoolean(data, flag);
        // Code 2 sends the flag as a boolean and reads one boolean back.
        Parcel reply = transact(2, data);
        boolean enabled = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return enabled;
    }
}
