// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.util.Base64;

public final class Base64Codec {
    private static int flags(boolean urlSafe) {
        return Base64.NO_WRAP | (urlSafe ? Base64.URL_SAFE | Base64.NO_PADDING : 0);
    }

    public static String encode(byte[] bytes, boolean urlSafe) {
        return Base64.encodeToString(bytes, flags(urlSafe));
    }

    public static byte[] decode(String s, boolean urlSafe) {
        return Base64.decode(s, flags(urlSafe));
    }
}
