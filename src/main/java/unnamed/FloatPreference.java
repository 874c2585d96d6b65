/*
 * Float flag key that reads and writes its value through SharedPreferences and can also read it
 * from JSON, falling back to the default given at construction. The JSON path reads a double and
 * narrows it to float, and a missing key yields the default.
 */
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONObject;

public final class FloatPreference extends FlagKey
{
    public FloatPreference(final int source, final String key, final Float defaultValue) {
        super(source, key, defaultValue, null);
    }
    
    @Override
    public final Object read(final SharedPreferences sharedPreferences) {
        return sharedPreferences.getFloat(this.getKey(), (Float)this.getDefaultValue());
    }
    
    @Override
    public final Object fromJson(final JSONObject jsonObject) {
        return (float)jsonObject.optDouble(this.getKey(), (double)((Float)this.getDefaultValue()).floatValue());
    }
    
    @Override
    public final void write(final SharedPreferences.Editor editor, final Object value) {
        editor.putFloat(this.getKey(), (Float)value);
    }
}
