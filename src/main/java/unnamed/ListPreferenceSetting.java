/*
 * Binds an EnumSelector to stored preferences, which hold the selected index as an int, and to a
 * ListPreference whose entries are the option texts. The factories make the selector's current
 * index the reset default, then call prepare. The change listener selects by text and asks the
 * host to apply.
 */
package unnamed;

import unnamed.PreferenceHost.PreferenceKey;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

final public class ListPreferenceSetting<T extends EnumSelector.Option> extends BasePreference {

    public final EnumSelector<T> setting;

    public int defaultIndex;
    public boolean skipFirstEntry;


    public ListPreferenceSetting(EnumSelector<T> setting, String key, PreferenceHost host) {
        super(host, key, setting);
        this.setting = setting;
    }

    public ListPreferenceSetting(EnumSelector<T> setting, PreferenceKey key, PreferenceHost host) {
        super(host, key, setting);
        this.setting = setting;
    }


    public static <T extends EnumSelector.Option> ListPreferenceSetting<T> createFromResource(
            PreferenceHost host, EnumSelector<T> setting, PreferenceKey key) {
        ListPreferenceSetting<T> result = new ListPreferenceSetting<T>(setting, key, host);
        result.initFrom(setting);
        result.prepare(setting);
        return result;
    }


    public static <T extends EnumSelector.Option> ListPreferenceSetting<T> createFromKey(
            PreferenceHost host, EnumSelector<T> setting, String key) {
        ListPreferenceSetting<T> result = new ListPreferenceSetting<T>(setting, key, host);
        result.initFrom(setting);
        result.prepare(setting);
        return result;
    }


    @Override
    public void load(SharedPreferences prefs) {
        try {
            // SharedPreferences.getInt throws ClassCastException when the key holds a non-int
            // value, which ends up in the catch below.
            this.setting.selectIndex(prefs.getInt(this.getKey(), defaultIndex));
        } catch (Throwable t) {
            // The stored value could not be read; fall back to the first item.
            this.setting.selectIndex(0);
        }
    }

    @Override
    public void save(final SharedPreferences.Editor editor) {
        editor.putInt(this.getKey(), this.setting.getSelectedIndex());
    }

    @Override
    public Preference createPreference(Activity activity) {
        ListPreference preference = new ListPreference(activity);
        String[] options = StringUtil.toTextList(setting.getOptions()).toArray();
        // When the first option is hidden, list positions sit one below selector indexes.
        if (skipFirstEntry) {
            String[] tmp = new String[options.length - 1];
            System.arraycopy(options, 1, tmp, 0, tmp.length);
            options = tmp;
        }
        preference.setEntries(options);
        preference.setEntryValues(options);
        // protect against insufficient entries
        preference.setValueIndex(Math.max(0, skipFirstEntry ?
                (setting.getSelectedIndex() - 1) :
                setting.getSelectedIndex()));
        preference.setOnPreferenceChangeListener(
                new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // Any failure is reported and the change is rejected.
                        try {
                            // Picking the current text returns true without reselecting or
                            // applying.
                            if (newValue.toString().equals(getConfigLabel())) {
                                return true;
                            }
                            setValue(newValue.toString());
                            applySummary(preference);
                        } catch (Throwable t) {
                            MessageDialogs.showException(t);
                            return false;
                        }
                        return true;
                    }
                });
        return preference;
    }

    @Override
    public String getConfigLabel() {
        return this.setting.getText();
    }

    @Override
    public void setValue(String value) {
        setValue(value, true);
    }

    @Override
    public void setValue(String value, boolean apply) {
        this.setting.selectByText(value);
        if (apply) {
            host.nfApply();
        }
    }

    @Override
    public void onReset() {
        this.setting.selectIndex(defaultIndex);
    }


    /**
     * Copies the selector's current index and keeps it as the value onReset restores.
     */
    public final void initFrom(EnumSelector<T> other) {
        this.setting.selectIndex(other.getSelectedIndex());
        this.defaultIndex = other.getSelectedIndex();
    }

    @Override
    public EnumSelector<T> getConfigKey() {
        return setting;
    }

    public ListPreferenceSetting<T> setSkipFirstEntry(boolean v) {
        this.skipFirstEntry = v;
        return this;
    }

}
