// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.HashMap;

/** A map kept as text: "{key=value, ...}" with integer keys and long values. */
public abstract class SerializedMap<K, V> {
    public abstract HashMap<K, V> toMap();

    @Override
    public String toString() {
        return toMap().toString();
    }

    public static HashMap parse(String s) {
        if (s == null || !s.startsWith("{") || !s.endsWith("}")) {
            return null;
        }
        HashMap<Integer, Long> map = new HashMap<>();
        for (String entry : s.substring(1, s.length() - 1).split(", ")) {
            String[] kv = entry.split("=", 2);
            if (kv.length == 2) {
                map.put(Integer.valueOf(kv[0]), "null".equals(kv[1]) ? null : Long.valueOf(kv[1]));
            }
        }
        return map;
    }
}
