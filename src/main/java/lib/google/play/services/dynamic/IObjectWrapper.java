/*
 * Declares a binder interface whose Stub registers itself under the interface descriptor, and
 * whose asInterface turns a raw IBinder into an IObjectWrapper for callers.
 */
package lib.google.play.services.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import lib.google.play.services.internal.BaseStub;

public interface IObjectWrapper
        extends IInterface
{
    public static class Stub
            extends BaseStub
            implements IObjectWrapper
    {
        public Stub()
        {
            // Attaching under this descriptor is what lets queryLocalInterface in asInterface find
            // this object when caller and stub share a process.
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder. Returns the local object when it already implements the
         * interface, otherwise wraps the binder in ObjectWrapperProxy for cross-process calls.
         */
        public static IObjectWrapper asInterface(IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof IObjectWrapper) {
                return (IObjectWrapper)localInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
