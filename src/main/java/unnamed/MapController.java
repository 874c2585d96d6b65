package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * Wraps the map delegate handed over when the map is ready.
 */
public class MapController {
    public final MapDelegate delegate;

    public MapController(MapDelegate delegate) {
        this.delegate = delegate;
    }

    public interface ClickListener {
        void onClick(LatLng latLng);
    }

    public interface SignalListener { boolean handleSignal(RequestParamsHolder params); }

    public interface LocationButtonListener {
        boolean onLocationButtonClick();
    }
}
