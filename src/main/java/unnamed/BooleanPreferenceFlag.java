/*
 * Boolean flag that reads and writes SharedPreferences under its key and can read the same key
 * from JSON, using the Boolean default as the fallback for both reads.
 */
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONObject;

public final class BooleanPreferenceFlag extends BasePreferenceFlag {

    public BooleanPreferenceFlag(int source, String key, Boolean defaultValue) {
        super(source, key, defaultValue, null);
    }

    @Override
    public final Object readFrom(SharedPreferences sharedPreferences) {
        // The default is cast and unboxed here, so it must be a non-null Boolean or the read
        // throws.
        return Boolean.valueOf(sharedPreferences.getBoolean(getKey(), ((Boolean) getDefaultValue()).booleanValue()));
    }

    @Override
    public final void writeTo(SharedPreferences.Editor editor, Object value) {
        Boolean bool = (Boolean) value;
        editor.putBoolean(getKey(), bool.booleanValue());
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        return Boolean.valueOf(json.optBoolean(getKey(), ((Boolean) getDefaultValue()).booleanValue()));
    }
}
