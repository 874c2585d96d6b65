package unnamed;

import android.app.Activity;
import android.preference.EditTextPreference;
import android.preference.Preference;

/** Binds a text value (URL, token, name) to its host; edited on one line unless switched. */
public final class UrlBinder extends ParamBinder {
    public boolean multiLine;

    public UrlBinder(PreferenceHost host, String key, PreferenceHost.PreferenceKey pk, StringParam param) {
        super(host, key, pk, param, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public static UrlBinder bind(PreferenceHost host, StringParam param, String key) {
        return new UrlBinder(host, key, null, param);
    }

    public static UrlBinder bind(PreferenceHost host, StringParam param, PreferenceHost.TranslKey key) {
        return new UrlBinder(host, key.name(), titleOf(key), param);
    }

    public static UrlBinder createWithKey(PreferenceHost host, StringParam param, PreferenceHost.TranslKey key) {
        return bind(host, param, key);
    }

    public UrlBinder setUseSwitch(boolean multiLine) {
        this.multiLine = multiLine;
        return this;
    }

    /** Whether the value is shown among the settings. */
    public UrlBinder setDefaultValue(boolean shown) {
        setVisible(shown);
        return this;
    }

    @Override
    public Preference createPreference(Activity context) {
        Preference pref = super.createPreference(context);
        ((EditTextPreference) pref).getEditText().setSingleLine(!multiLine);
        return pref;
    }
}
