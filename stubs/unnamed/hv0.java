// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.HashMap;

/** Obfuscated name of SerializedMap. */
public abstract class hv0<K, V> extends SerializedMap<K, V> {
    public abstract HashMap<K, V> b();

    @Override
    public HashMap<K, V> toMap() {
        return b();
    }

    public static HashMap a(String s) {
        return parse(s);
    }
}
