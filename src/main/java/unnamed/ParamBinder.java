package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.Preference;

/**
 * Binds a config value to its host under a key: stored as text in the host's preferences and
 * edited as text, numbers within [min, max].
 */
public class ParamBinder extends BasePreference {
    public final double min, max;

    public ParamBinder(PreferenceHost host, String key, PreferenceHost.PreferenceKey pk, ConfigKey ck, double min, double max) {
        super(host, key, pk, 0, ck);
        this.min = min;
        this.max = max;
        prepare(ck);
    }

    /** The text of a plain translation key, as the title key of a preference. */
    public static PreferenceHost.PreferenceKey titleOf(final PreferenceHost.TranslKey trl) {
        if (trl instanceof PreferenceHost.PreferenceKey)
            return (PreferenceHost.PreferenceKey) trl;
        return new PreferenceHost.PreferenceKey() {
            @Override public String name() { return trl.name(); }
            @Override public String text() { return trl.text(); }
        };
    }

    public static ParamBinder bind(PreferenceHost host, ConfigKey ck, String key) {
        return new ParamBinder(host, key, null, ck, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public static ParamBinder bind(PreferenceHost host, ConfigKey ck, String key, double min, double max) {
        return new ParamBinder(host, key, null, ck, min, max);
    }

    public static ParamBinder bind(PreferenceHost host, ConfigKey ck, PreferenceHost.TranslKey key, double min, double max) {
        return new ParamBinder(host, key.name(), titleOf(key), ck, min, max);
    }

    public static ParamBinder bind(PreferenceHost host, ConfigKey ck, PreferenceHost.TranslKey key) {
        return bindStat(host, ck, key);
    }

    public static ParamBinder bindKey(PreferenceHost host, ConfigKey ck, String key) {
        return bind(host, ck, key);
    }

    public static ParamBinder bindRange(PreferenceHost host, ConfigKey ck, PreferenceHost.TranslKey key, double min, double max) {
        return bind(host, ck, key, min, max);
    }

    public static ParamBinder bindWithRange(PreferenceHost host, ConfigKey ck, PreferenceHost.TranslKey key, double min, double max) {
        return bind(host, ck, key, min, max);
    }

    public static ParamBinder bindStat(PreferenceHost host, ConfigKey ck, PreferenceHost.TranslKey key) {
        return bind(host, ck, key, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public ParamBinder setReadOnly(boolean readOnly) {
        setDisabled(readOnly);
        return this;
    }

    @Override
    public void load(SharedPreferences sp) {
        String s = sp.getString(getKey(), null);
        if (s == null)
            return;
        try {
            configKey.setFromString(s);
        } catch (Throwable e) {
            Logger2.warningFormatted("ParamBinder", "%s: %s", getKey(), e);
        }
    }

    @Override
    public void save(SharedPreferences.Editor editor) {
        editor.putString(getKey(), configKey.asString());
    }

    @Override
    public void setValue(String value, boolean apply) throws ValidationException, ConfigKey.PreferenceException {
        if (min > -Double.MAX_VALUE || max < Double.MAX_VALUE) {
            double d;
            try {
                d = Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                throw ConfigKey.PreferenceException.ParseErrorKind.PARSE_INT.create(e, value);
            }
            if (d < min || d > max)
                throw ValidationException.Code.CNF_NUM_LIM.create(min, max);
        }
        super.setValue(value, apply);
    }

    @Override
    public Preference createPreference(Activity context) {
        return createTextPreference(context, configKey.getText());
    }
}
