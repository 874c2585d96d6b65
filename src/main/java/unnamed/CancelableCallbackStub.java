/*
 * Binder stub for the ICancelableCallback descriptor: transaction code 1 runs initialize and code
 * 2 runs release, both then reply with no exception, and any other code returns false unhandled.
 */
package unnamed;

import android.os.Parcel;

public abstract class CancelableCallbackStub extends MapsBinderStub implements ServiceCallbacks {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            initialize();
        } else if (code != 2) {
            return false;
        } else {
            release();
        }
        reply.writeNoException();
        return true;
    }
}
