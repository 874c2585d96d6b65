/*
 * Binder interface that delivers each new camera position to a single callback.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraChangeListener extends IInterface {
    void onCameraChange(CameraPosition cameraPosition);
}
