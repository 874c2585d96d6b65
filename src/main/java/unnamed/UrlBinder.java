package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.Preference;

/**
 * Binds a text parameter (URLs and other strings) to its host.
 */
public final class UrlBinder extends BasePreference {
    public final StringParam param;
    public final String defaultValue;

    public UrlBinder(PreferenceHost host, PreferenceHost.PreferenceKey key, StringParam param) {
        super(host, key, param);
        this.param = param;
        this.defaultValue = param.value;
    }

    public static UrlBinder bind(PreferenceHost host, StringParam param, PreferenceHost.PreferenceKey key) {
        UrlBinder binder = new UrlBinder(host, key, param);
        binder.prepare(param);
        return binder;
    }

    @Override
    public void load(SharedPreferences sp) {
        param.value = sp.getString(getKey(), defaultValue);
    }

    @Override
    public void save(SharedPreferences.Editor editor) {
        editor.putString(getKey(), param.value);
    }

    @Override
    public void onReset() {
        param.value = defaultValue;
    }

    @Override
    public Preference createPreference(Activity context) {
        EditTextPreference pref = new EditTextPreference(context);
        pref.setText(param.value);
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                param.value = newValue.toString();
                host.nfApply();
                return true;
            }
        });
        return pref;
    }
}
