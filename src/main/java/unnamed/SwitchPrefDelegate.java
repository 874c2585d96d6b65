/*
 * Binds a BooleanParameter to SharedPreferences and to a settings-screen widget. load and save
 * move the value between storage and the preferences under the delegate's key. createPreference
 * builds a switch or a checkbox whose changes write back to storage and call host.nfApply, and
 * setValue parses text into storage. defaultStorage is the fallback when loading fails and the
 * value restored on reset.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.SwitchPreference;

/**
 * Delegate for switch preference
 *
 */
public final class SwitchPrefDelegate extends BasePreference {

    public final BooleanParameter storage;
    /**
     * Taken from storage at construction and replaced by setDefaultValue; load failures and
     * onReset fall back to it.
     */
    public boolean defaultStorage;

    /**
     * True asks for a SwitchPreference instead of a CheckBoxPreference; set through setUseSwitch.
     */
    public boolean dependent;

    public SwitchPrefDelegate(BooleanParameter storage, String name, PreferenceHost host) {
        super(host, name, storage);
        this.storage = storage;
        defaultStorage = storage.value;
    }

    public SwitchPrefDelegate(BooleanParameter storage, PreferenceHost.PreferenceKey key, PreferenceHost host) {
        super(host, key, storage);
        this.storage = storage;
        defaultStorage = storage.value;
    }

    /**
     * Static accessor that the change listener uses to reach storage.
     */
    public static BooleanParameter getStorage(SwitchPrefDelegate delegate) {
        return delegate.storage;
    }

    /**
     * Creates a new delegate bound to its storage
     * @param host Host to use
     * @param storage Preference storage
     * @param key Preference key
     * @return Created delegate
     */
    public static SwitchPrefDelegate createWithResId(PreferenceHost host, BooleanParameter storage, PreferenceHost.PreferenceKey key) {
        // The delegate is prepared with its storage before it is returned; both factories take the
        // same steps and differ only in the type of key.
        SwitchPrefDelegate delegate = new SwitchPrefDelegate(storage, key, host);
        delegate.prepare(storage);
        return delegate;
    }

    /**
     * Creates new preference using key
     * @param host Host to use
     * @param storage Preference storage
     * @param key Preference key
     * @return Created delegate
     */
    public static SwitchPrefDelegate createWithKey(PreferenceHost host, BooleanParameter storage, String key) {
        SwitchPrefDelegate switchPrefDelegate = new SwitchPrefDelegate(storage, key, host);
        switchPrefDelegate.prepare(storage);
        return switchPrefDelegate;
    }

    @Override
    public void load(SharedPreferences prefs) {
        // Any failure, such as the key holding a non-boolean value, where getBoolean throws
        // ClassCastException, falls back to the default instead of propagating.
        try {
            storage.value = prefs.getBoolean(getKey(), defaultStorage);
        } catch (Throwable th) {
            storage.value = defaultStorage;
        }
    }

    @Override
    public void save(SharedPreferences.Editor editor) {
        editor.putBoolean(getKey(), storage.value);
    }

    @SuppressLint("NewApi")
    @Override
    public Preference createPreference(Activity context) {
        Preference.OnPreferenceChangeListener changeListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean value = (Boolean) newValue;
                // Only a real change writes storage and calls nfApply, so reselecting the same
                // state triggers nothing; returning true always lets the widget accept the new
                // value.
                if (getStorage(SwitchPrefDelegate.this).value != value) {
                    getStorage(SwitchPrefDelegate.this).value = value;
                    host.nfApply();
                }
                return true;
            }
        };
        // SwitchPreference needs API 14, so older devices get a checkbox even when a switch was
        // requested.
        if (dependent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            SwitchPreference pref = new SwitchPreference(context);
            pref.setChecked(storage.value);
            pref.setOnPreferenceChangeListener(changeListener);
            return pref;
        } else {
            CheckBoxPreference pref = new CheckBoxPreference(context);
            pref.setChecked(storage.value);
            pref.setOnPreferenceChangeListener(changeListener);
            return pref;
        }
    }

    @Override
    public void setValue(String value, boolean notify) throws ConfigKey.PreferenceException {
        // Keeps the value from before parsing; nfApply runs only when notify is set and parsing
        // changed the value.
        boolean changed = storage.value;
        storage.setFromString(value);
        if (notify && changed != storage.value) {
            host.nfApply();
        }
    }

    @Override
    public void onReset() {
        // Resets only the in-memory value; the preferences keep the old value until save is
        // called.
        storage.value = defaultStorage;
    }

    @Override
    public BooleanParameter getConfigKey() {
        return storage;
    }

    /**
     * Sets whether a switch is shown instead of a checkbox
     *
     * @param dependent If value should be switch
     * @return self
     */
    public SwitchPrefDelegate setUseSwitch(boolean dependent) {
        this.dependent = dependent;
        return this;
    }

    public SwitchPrefDelegate setDefaultValue(boolean value) {
        // Changes both the fallback and the current value, so later load failures and resets use
        // it too.
        defaultStorage = value;
        storage.value = value;
        return this;
    }
}
