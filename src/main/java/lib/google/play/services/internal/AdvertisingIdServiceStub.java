/*
 * Abstract service-side base for IAdvertisingIdService. Its static asInterface returns null for a
 * null binder, returns the in-process implementation when the binder has one under the service
 * descriptor, and otherwise returns an AdvertisingIdServiceProxy.
 */
package lib.google.play.services.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub
        extends BaseStub
        implements IAdvertisingIdService
{
    public static IAdvertisingIdService asInterface(IBinder binder)
    {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (localInterface instanceof IAdvertisingIdService) {
            return (IAdvertisingIdService)localInterface;
        }
        return new AdvertisingIdServiceProxy(binder);
    }
}
