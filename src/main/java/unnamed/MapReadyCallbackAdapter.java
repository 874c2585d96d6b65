/*
 * Receives a remote map-ready callback and hands the listener a MapController built around the
 * delivered map delegate.
 */
package unnamed;

import com.google.android.gms.maps.MapView;

public final class MapReadyCallbackAdapter extends OnMapReadyCallbackStub {
    public final MapReadyCallback listener;

    public MapReadyCallbackAdapter(MapView outer, MapReadyCallback onMapReadyCallback) {
        this.listener = onMapReadyCallback;
    }

    @Override
    public final void onMapReady(MapDelegate mapDelegate) {
        this.listener.onMapReady(new MapController(mapDelegate));
    }
}
