// Stand-in for the ads SDK's flag kept in preferences or JSON, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.SharedPreferences;
import org.json.JSONObject;

public abstract class BasePreferenceFlag<T> extends Flag<T> {
    public BasePreferenceFlag(int source, String key, T defaultValue, T unused) {
        super(source, key, defaultValue);
    }

    public abstract void writeTo(SharedPreferences.Editor editor, Object value);

    public abstract T readFromJson(JSONObject json);
}
