package unnamed;

import com.google.android.gms.maps.model.LatLng;

import de.solravik.floq.ui.R;

public class MapPinMarker implements MapItem {
    public final LatLng position;
    public final ResultItem data;

    /**
     * Each marker resolves its three icons when constructed.
     */
    public MarkerIcon pinIcon = MarkerIconFactory.fromResource(R.drawable.ncqa_icn_pin_loc);
    public MarkerIcon selectedPinIcon = MarkerIconFactory.fromResource(R.drawable.ncqa_icn_pin_loc_sel);
    public MarkerIcon problemPinIcon = MarkerIconFactory.fromResource(R.drawable.ncqa_icn_pin_loc_prob);

    public MapPinMarker(LatLng position, ResultItem data) {
        this.position = position;
        this.data = data;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public ResultItem getData() {
        return data;
    }

    public MarkerIcon iconFor(boolean isSelected) {
        // Selection takes precedence over outcome. An unselected pin gets the problem icon when
        // its data is not successful.
        return isSelected ? selectedPinIcon : data.isSuccessful() ? pinIcon : problemPinIcon;
    }
}
