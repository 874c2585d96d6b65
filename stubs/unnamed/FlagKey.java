// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.SharedPreferences;
import org.json.JSONObject;

/** A setting of the ads SDK, read from its preferences or from JSON. */
public abstract class FlagKey<T> {
    private final int source;
    private final String key;
    private final T defaultValue;

    public FlagKey(int source, String key, T defaultValue, Object unused) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public abstract T read(SharedPreferences preferences);

    public abstract T fromJson(JSONObject json);

    public abstract void write(SharedPreferences.Editor editor, T value);

    public T readValue(SharedPreferences store) {
        return store == null ? defaultValue : read(store);
    }
}
