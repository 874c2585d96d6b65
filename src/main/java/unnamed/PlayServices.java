package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServices {
    /** Throws unless Google Play services can serve this app on the device. */
    public static void init() {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContext.getContext());
        if (code != ConnectionResult.SUCCESS) {
            throw new IllegalStateException("Google Play services unavailable: " + code);
        }
    }
}
