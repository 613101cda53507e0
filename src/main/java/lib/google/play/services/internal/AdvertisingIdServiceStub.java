package lib.google.play.services.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub
        extends BaseStub
        implements IAdvertisingIdService
{
    /**
     * A null binder gives null. An implementation in the same process is returned directly;
     * anything else is wrapped in a proxy.
     */
    public static IAdvertisingIdService asInterface(IBinder paramIBinder)
    {
        if (paramIBinder == null) {
            return null;
        }
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if ((localIInterface instanceof IAdvertisingIdService)) {
            return (IAdvertisingIdService)localIInterface;
        }
        return new AdvertisingIdServiceProxy(paramIBinder);
    }
}
