/*
 * Turns bytes into Android Base64 text with default flags; null input yields null.
 */
package unnamed;

import android.util.Base64;

public final class Base64Util {
    public static String encodeBase64(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        String encodeToString = Base64.encodeToString(bArr, 0);
        return encodeToString;
    }
}
