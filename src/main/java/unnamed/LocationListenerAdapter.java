/*
 * Forwards each location callback's LatLng to a map click listener; the controller passed in is
 * not kept.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class LocationListenerAdapter extends LocationCallbackStub {

    public final MapController.ClickListener listener;

    public LocationListenerAdapter(MapController controller, MapController.ClickListener clickListener) {
        super();
        this.listener = clickListener;
    }

    @Override
    public final void onLocation(LatLng latLng) {
        listener.onClick(latLng);
    }
}
