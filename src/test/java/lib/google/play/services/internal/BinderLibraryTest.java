/*
 * Robolectric tests of the binder helpers: a local Binder plays the remote advertising id service
 * and is reached through AdvertisingIdServiceStub.asInterface. asInterface is tried on null, on a
 * local stub and on a foreign binder, and IObjectWrapper.Stub.handleTransact is fed hand-built
 * parcels.
 */
package lib.google.play.services.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import lib.google.play.services.dynamic.IObjectWrapper;
import lib.google.play.services.dynamic.ObjectWrapperProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderLibraryTest {

    /**
     * Descriptors the proxies and stubs must write and expect; a mismatch makes enforceInterface
     * throw SecurityException.
     */
    private static final String ID_SERVICE = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private static final String WRAPPER = "com.google.android.gms.dynamic.IObjectWrapper";

    /** A service in another process: answers code 1 with an id and code 2 with the flag it got. */
    private static final IBinder REMOTE_ID_SERVICE = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Passing this check proves the proxy wrote the service's descriptor before its
            // arguments.
            data.enforceInterface(ID_SERVICE);
            reply.writeNoException();
            // Code 1 answers the id; any other code echoes the int it read, so the flag the test
            // gets back is the one it sent, which checks that the proxy writes and reads it as the
            // same int.
            if (code == 1) {
                reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d");
            } else {
                reply.writeInt(data.readInt());
            }
            // True marks the code as handled, so the caller reads the reply.
            return true;
        }
    };

    @Test
    public void aRemoteAdvertisingIdServiceIsCalledAcrossItsBinder() throws Exception {
        IAdvertisingIdService service = AdvertisingIdServiceStub.asInterface(REMOTE_ID_SERVICE);
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", service.getId());
        assertTrue(service.isLimitAdTrackingEnabled(true));
        assertFalse(service.isLimitAdTrackingEnabled(false));
        assertSame(REMOTE_ID_SERVICE, service.asBinder());
    }

    @Test
    public void asInterfaceGivesNullTheLocalObjectOrAProxy() {
        assertNull(AdvertisingIdServiceStub.asInterface(null));
        assertNull(IObjectWrapper.Stub.asInterface(null));
        // A stub is its own local interface, so asInterface returns it rather than a proxy.
        IObjectWrapper.Stub local = new IObjectWrapper.Stub();
        assertSame(local, IObjectWrapper.Stub.asInterface(local));
        // This binder has no local IObjectWrapper, so asInterface wraps it in a proxy.
        IObjectWrapper remote = IObjectWrapper.Stub.asInterface(REMOTE_ID_SERVICE);
        assertTrue(remote instanceof ObjectWrapperProxy);
        assertSame(REMOTE_ID_SERVICE, remote.asBinder());
    }

    @Test
    public void handleTransactEnforcesTheTokenAndPassesSystemCodesOn() throws Exception {
        IObjectWrapper.Stub stub = new IObjectWrapper.Stub();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(WRAPPER);
        // Rewind so handleTransact reads the token from the start.
        data.setDataPosition(0);
        // With the right token, code 1 is not handled by this stub and yields false.
        assertFalse(stub.handleTransact(1, data, Parcel.obtain(), 0));

        Parcel wrong = Parcel.obtain();
        wrong.writeInterfaceToken(ID_SERVICE);
        wrong.setDataPosition(0);
        try {
            stub.handleTransact(1, wrong, Parcel.obtain(), 0);
            fail("a wrong interface token was accepted");
        } catch (SecurityException expected) {
        }

        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION carries no token; the stub answers it by writing its descriptor to
        // the reply.
        assertTrue(stub.handleTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals(WRAPPER, reply.readString());
    }
}
