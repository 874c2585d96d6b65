// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;

public final class AdvertisingIdClient {
    /** No Play services here, so no advertising id and no debug fake. */
    public static boolean getIsAdIdFakeForDebugLogging(Context context) throws java.io.IOException, AdRuntimeException, AdFakeException {
        throw new AdFakeException("Google Play services is not available");
    }
}
