package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.Preference;

/**
 * Binds a number parameter to its host: stored as text under the key, edited as text, and held
 * within min..max when a range is given.
 */
public final class ParamBinder extends BasePreference {
    public final DoublePreference param;
    public final double defaultValue;
    public double min = -Double.MAX_VALUE;
    public double max = Double.MAX_VALUE;

    public ParamBinder(PreferenceHost host, PreferenceHost.PreferenceKey key, DoublePreference param) {
        super(host, key, param);
        this.param = param;
        this.defaultValue = param.getValue();
    }

    public ParamBinder(PreferenceHost host, String key, DoublePreference param) {
        super(host, key, param);
        this.param = param;
        this.defaultValue = param.getValue();
    }

    public static ParamBinder bind(PreferenceHost host, DoublePreference param, PreferenceHost.PreferenceKey key) {
        ParamBinder binder = new ParamBinder(host, key, param);
        binder.prepare(param);
        return binder;
    }

    public static ParamBinder bindKey(PreferenceHost host, DoublePreference param, String key) {
        ParamBinder binder = new ParamBinder(host, key, param);
        binder.prepare(param);
        return binder;
    }

    public static ParamBinder bindRange(PreferenceHost host, DoublePreference param, PreferenceHost.PreferenceKey key, double min, double max) {
        ParamBinder binder = bind(host, param, key);
        binder.min = min;
        binder.max = max;
        return binder;
    }

    public void apply(String text) throws ConfigKey.PreferenceException {
        param.setFromString(text);
        param.setValue(Math.max(min, Math.min(max, param.getValue())));
    }

    @Override
    public void load(SharedPreferences sp) {
        try {
            String text = sp.getString(getKey(), null);
            if (text != null) {
                apply(text);
            }
        } catch (Throwable t) {
            param.setValue(defaultValue);
        }
    }

    @Override
    public void save(SharedPreferences.Editor editor) {
        editor.putString(getKey(), param.toString());
    }

    @Override
    public void onReset() {
        param.setValue(defaultValue);
    }

    @Override
    public Preference createPreference(Activity context) {
        EditTextPreference pref = new EditTextPreference(context);
        pref.setText(param.toString());
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                try {
                    apply(newValue.toString());
                    host.nfApply();
                    return true;
                } catch (Throwable t) {
                    MessageDialogs.showException(t);
                    return false;
                }
            }
        });
        return pref;
    }
}
