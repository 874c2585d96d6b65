// Stand-in for the ads SDK's flag, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.SharedPreferences;

public abstract class Flag<T> {
    public final int source;
    public final String key;
    public final T defaultValue;

    protected Flag(int source, String key, T defaultValue) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String getKey() {
        return key;
    }

    public final T getDefaultValue() {
        return defaultValue;
    }

    public abstract T readFrom(SharedPreferences sharedPreferences);
}
