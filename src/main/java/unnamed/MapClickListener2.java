/*
 * Binder interface that delivers the coordinates of each map click to a single callback.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener2 extends IInterface {
    void onMapClick(LatLng latLng);
}
