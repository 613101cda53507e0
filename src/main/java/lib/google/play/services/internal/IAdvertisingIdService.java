/*
 * Calls on the advertising id service through a binder; each throws RemoteException when the call
 * across it fails.
 */
package lib.google.play.services.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdvertisingIdService
        extends IInterface
{
    public String getId()
            throws RemoteException;

    public boolean isLimitAdTrackingEnabled(boolean flag)
            throws RemoteException;
}
