package lib.google.play.services.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy
        extends BaseProxy
        implements IAdvertisingIdService
{
    AdvertisingIdServiceProxy(IBinder paramIBinder)
    {
        super(paramIBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    public final String getId()
            throws RemoteException
    {
        Parcel localParcel1 = newRequestParcel();
        // Code 1 sends no arguments. The reply holds only the id string, which may be null.
        Parcel localParcel2 = transact(1, localParcel1);
        String str = localParcel2.readString();
        localParcel2.recycle();
        return str;
    }

    public final boolean isLimitAdTrackingEnabled(boolean paramBoolean)
            throws RemoteException
    {
        Parcel localParcel1 = newRequestParcel();
        ParcelUtils.writeBoolean(localParcel1, paramBoolean);
        // Code 2 sends the flag and reads back a boolean. Both sides must use the same ParcelUtils
        // boolean encoding.
        Parcel localParcel2 = transact(2, localParcel1);
        boolean bool = ParcelUtils.readBoolean(localParcel2);
        localParcel2.recycle();
        return bool;
    }
}
