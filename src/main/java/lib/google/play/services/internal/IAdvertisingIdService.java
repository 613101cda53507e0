package lib.google.play.services.internal;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IAdvertisingIdService
        extends IInterface
{
    public abstract String getId()
            throws RemoteException;

    public abstract boolean isLimitAdTrackingEnabled(boolean paramBoolean)
            throws RemoteException;
}
