// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;

/** Reads the advertising id info; there is no Play services here. */
public final class fj {
    public static Object b(Context context) throws java.io.IOException, AdRuntimeException, AdFakeException {
        throw new AdFakeException("Google Play services is not available");
    }
}
