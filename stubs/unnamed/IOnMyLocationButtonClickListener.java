// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path.
package unnamed;

import android.os.IInterface;

public interface IOnMyLocationButtonClickListener extends IInterface {
    boolean onMyLocationButtonClick();
}
