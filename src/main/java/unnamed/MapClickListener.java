package unnamed;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

/**
 * Remote-interface callback that receives the map position of each click as a LatLng.
 */
public interface MapClickListener extends IInterface
{
    void onMapClick(LatLng p0);
}
