/*
 * Presents a binder from another process as an IObjectWrapper by giving BaseProxy that binder and
 * the interface descriptor; asBinder returns the same binder.
 */
package lib.google.play.services.dynamic;

import android.os.IBinder;

import lib.google.play.services.internal.BaseProxy;

/**
 * An IObjectWrapper in another process, reached across its binder.
 */
public final class ObjectWrapperProxy
        extends BaseProxy
        implements IObjectWrapper
{
    ObjectWrapperProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
