// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** A flag kept in preferences or JSON, under the names its subclasses use. */
public abstract class FlagKey<T> extends Flag<T> {
    public FlagKey(int source, String key, T defaultValue, Object unused) {
        super(source, key, defaultValue);
    }

    public abstract T read(SharedPreferences preferences);

    public abstract T fromJson(JSONObject json);

    public abstract void write(SharedPreferences.Editor editor, T value);

    @Override
    public T readFrom(SharedPreferences preferences) {
        return read(preferences);
    }

    public T readValue(SharedPreferences store) {
        return store == null ? getDefaultValue() : read(store);
    }
}
