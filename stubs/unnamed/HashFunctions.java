// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class HashFunctions {
    /** FNV-1a over the word's UTF-8 bytes. */
    public static int hashWord(String word) {
        int h = 0x811c9dc5;
        for (byte b : word.getBytes(StandardCharsets.UTF_8)) {
            h = (h ^ (b & 0xff)) * 0x01000193;
        }
        return h;
    }
}
