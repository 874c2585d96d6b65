// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path.
package unnamed;

import android.os.IInterface;

public interface LocationUpdatesDelegate extends IInterface {
    void attachListener(RemoteLocationListener listener);

    void detachListener();

    abstract class BaseStub extends BinderStub implements LocationUpdatesDelegate {
        public BaseStub() {
            super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
        }
    }
}
