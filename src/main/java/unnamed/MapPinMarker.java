/*
 * Map cluster item that pairs a LatLng with a ResultItem and chooses its pin drawable. Each
 * instance loads its three icons when it is constructed.
 */
package unnamed;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import de.solravik.floq.ui.R;

public class MapPinMarker implements MapClusterItem {
    public final LatLng position;
    public final ResultItem data;

    public BitmapDescriptor pinIcon = BitmapDescriptorFactory.fromResource(R.drawable.ncqa_icn_pin_loc);
    public BitmapDescriptor selectedPinIcon = BitmapDescriptorFactory.fromResource(R.drawable.ncqa_icn_pin_loc_sel);
    public BitmapDescriptor problemPinIcon = BitmapDescriptorFactory.fromResource(R.drawable.ncqa_icn_pin_loc_prob);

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

    /**
     * Selection wins over the result state; an unselected pin shows the normal icon when its
     * result succeeded and the problem icon otherwise.
     */
    public BitmapDescriptor iconFor(boolean isSelected) {
        return isSelected ? selectedPinIcon : data.isSuccessful() ? pinIcon : problemPinIcon;
    }
}
