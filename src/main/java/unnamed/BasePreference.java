package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.SwitchPreference;

import fix.std.R;

/**
 * This class implements the base functionality of preference fields. A field
 * is bound to the host and to a configuration key and creates the
 * {@link Preference} widget with title and summary.
 * <p/>
 * {@link #inflate(android.app.Activity)} is the central method to build the
 * preference objects.
 */
public abstract class BasePreference {

    /**
     * A shortcut reference to the host.
     */
    public final PreferenceHost host;
    /**
     * The key name, which is used as well to identify the widget (see
     * {@link #getKey()}).
     */
    public final String key;
    /**
     * Mapping to the text, which supplies the title and the summary.
     */
    public final PreferenceHost.PreferenceKey titleKey;
    /**
     * The index of the cluster element for the key.
     */
    public final int index;
    /**
     * The configuration key that is associated with this preference.
     */
    public final ConfigKey configKey;
    /**
     * The disabled state, the widget will be deactivated when this property is
     * <code>true</code>. The initial value of this member is <code>false</code>.
     */
    public boolean disabled;
    /**
     * The visibility of the preference field. The initial value is
     * <code>true</code>.
     */
    public boolean visible;
    /**
     * The observer that is notified when the visibility is switched.
     */
    public Refreshable refreshable;

    /**
     * Creates the preference field for an element of a group. The key is
     * composed from the name of the text mapping and the index.
     *
     * @param host
     *         The reference to the host.
     * @param pk
     *         The mapping to the UI text.
     * @param index
     *         The index within the group, appended to the key when positive.
     * @param ck
     *         The association to the configuration key.
     */
    public BasePreference(PreferenceHost host, PreferenceHost.PreferenceKey pk, int index, ConfigKey ck) {
        // The index becomes part of the key only when positive: name "X" with index 2 gives "X2",
        // and index 0 gives "X".
        this(host, index > 0 ? pk.name() + index : pk.name(), pk, index, ck);
    }

    /**
     * Creates the preference field with the name of the text mapping as key.
     *
     * @param host
     *         The reference to the host.
     * @param pk
     *         The mapping to the UI text.
     * @param ck
     *         The association to the configuration key.
     */
    public BasePreference(PreferenceHost host, PreferenceHost.PreferenceKey pk, ConfigKey ck) {
        // Index 0, so the key is the plain name and the title gets no number.
        this(host, pk.name(), pk, 0, ck);
    }

    /**
     * Creates the basic context for a preference. The member
     * <code>visible</code> is set to <code>true</code> and <code>disabled</code>
     * is <code>false</code>.
     *
     * @param host
     *         The reference to the host.
     * @param key
     *         The unique key.
     * @param pk
     *         The reference to the GUI text, may be <code>null</code>.
     * @param index
     *         The index within the group (group processing).
     * @param ck
     *         The reference to the configuration key.
     */
    public BasePreference(PreferenceHost host, String key, PreferenceHost.PreferenceKey pk, int index,
            ConfigKey ck) {

        // titleKey may be null. getTitle then falls back to the key and getSummary returns null.
        this.configKey = ck;
        // store the basic context
        this.host = host;
        this.key = key;
        this.titleKey = pk;
        this.index = index;
        visible = true;
        disabled = false;
    }

    /**
     * Constructor without text mapping.
     *
     * @param host
     *         The reference to the host.
     * @param key
     *         The unique key.
     * @param ck
     *         The reference to the configuration key.
     */
    public BasePreference(PreferenceHost host, String key, ConfigKey ck) {
        this(host, key, null, 0, ck);
    }

    /**
     * Creates the preference widget. It will be configured in
     * {@link #inflate(android.app.Activity)}.
     *
     * @param context
     *         The context of the activity.
     * @return The prepared preference.
     */
    public abstract Preference createPreference(Activity context);

    /** A text field showing text; an edit goes through setValue, and a refused value shows its error. */
    protected final Preference createTextPreference(Activity context, String text) {
        EditTextPreference pref = new EditTextPreference(context);
        pref.setText(text);
        pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                try {
                    setValue(newValue.toString());
                    applySummary(preference);
                    return true;
                } catch (Throwable t) {
                    MessageDialogs.showException(t);
                    return false;
                }
            }
        });
        return pref;
    }

    /**
     * Loads the value from the shared preferences.
     *
     * @param sp
     *         The shared preference instance.
     */
    public abstract void load(SharedPreferences sp);

    /**
     * Resets the value. Does nothing by default.
     */
    public void onReset() {
    }

    /**
     * Saves the value content. This method is the related action method to
     * {@link #load(android.content.SharedPreferences)}.
     *
     * @param editor
     *         The editor that stores back the content.
     */
    public abstract void save(SharedPreferences.Editor editor);

    /**
     * Lets the host prepare this field for the given configuration key.
     *
     * @param ck
     *         The configuration key.
     */
    public void prepare(ConfigKey ck) {
        // The host does the work; this only hands itself and the key over.
        host._prepare(this, ck);
    }

    /**
     * The summary is the text after the first newline plus the configuration label in quotes.
     * Check boxes and switches get only the plain summary.
     */
    public final void applySummary(Preference cps) {

        String value = getSummary();
        // SwitchPreference exists from API 14 on, so the instanceof test is guarded by the
        // version.
        boolean switchable =
            cps instanceof CheckBoxPreference ||
            Build.VERSION.SDK_INT >= 14 && cps instanceof SwitchPreference;
        if (!switchable) {
            String config = ("'" + getConfigLabel() + "'");
            // Summary "Limit" with label "5" gives "Limit '5'". Without a summary only "'5'"
            // remains.
            value = CommonUtils.isEmptyString(value) ? config : value + " " + config;
            // a single '%' is taken as format specifier by the ListPreference
            if (Build.VERSION.SDK_INT >= 14 && cps instanceof ListPreference && value.indexOf('%') >= 0
                && !value.contains("%%")) {
                // Doubling turns "50%" into "50%%". Text that already holds "%%" anywhere is left
                // unchanged.
                Logger2.warning(getClass().getSimpleName(), getKey() + ": contains '%' -> problem with ListPreference!");
                value = value.replace("%", "%%");
            }
        }
        cps.setSummary(value);
    }

    /**
     * Returns the key of this preference.
     *
     * @return The key.
     */
    public final String getKey() {
        return key;
    }

    /**
     * Returns the reference to the configuration key.
     *
     * @return The configuration key.
     */
    public ConfigKey getConfigKey() {
        return configKey;
    }

    /**
     * Returns the title of the entry. When a newline character is present only
     * the first part is returned. Without text mapping the key is returned.
     *
     * @return The title as shown in the preference list.
     */
    public final String getTitle() {

        // the fall-back only uses the key
        if (titleKey == null) {
            // Without text mapping the key doubles as the title.
            return key;
        }
        String text = titleKey.text();
        // append the index for an element of a group
        if (index > 0) {
            // Group elements append the index, so index 3 turns "Name" into "Name3".
            text = text + index;
        }
        int ptr = CollectionUtils.indexOf(text, '\n');
        // ptr > 0: a newline at position 0, or none at all, keeps the whole text as the title.
        return ptr > 0 ? text.substring(0, ptr) : text;
    }

    /**
     * Obtains the summary text, which is the part of the text after the first
     * newline character.
     *
     * @return The summary text (<code>null</code> when not set).
     */
    public final String getSummary() {

        if (titleKey == null) {
            return null;
        }
        String content = titleKey.text();
        int ptr = CollectionUtils.indexOf(content, '\n');
        // "Title\nMore" gives "More". No newline, or one at position 0, gives null.
        return ptr > 0 ? content.substring(ptr + 1) : null;
    }

    /**
     * Returns the text, which is shown within the summary of the field.
     *
     * @return the value shown in the summary.
     */
    public String getConfigLabel() {
        return configKey.getText();
    }

    /**
     * Returns the disabled state.
     *
     * @return <code>true</code> when the widget is disabled.
     */
    public final boolean isDisabled() {
        return disabled;
    }

    /**
     * Returns the visibility of the preference.
     *
     * @return <code>true</code> when the preference is currently visible.
     */
    public final boolean isVisible() {
        return visible;
    }

    /**
     * Registers the refresh callback. After registration the method
     * {@link Refreshable#refresh()} is called each time that the visibility of
     * the preference field is changed.
     *
     * @param r
     *         The refresh callback instance for the container.
     */
    public final void setRefreshable(Refreshable r) {
        // Only one callback is kept. A new registration replaces the previous one and null removes
        // it.
        refreshable = r;
    }

    /**
     * Sets the disabled state, which is applied when the widget is created.
     *
     * @param disabled
     *         The flag indicating the field is disabled.
     */
    public final void setDisabled(boolean disabled) {
        // Read only in inflate, so a change takes effect on the next inflation of the widget.
        this.disabled = disabled;
    }

    /**
     * Assigns the value to the configuration key and applies the change.
     *
     * @param value
     *         The representation of the new value.
     * @throws ValidationException
     *         The validity condition failed for the given value.
     * @throws ConfigKey.PreferenceException
     *         The value may not be set.
     */
    public void setValue(String value) throws ValidationException, ConfigKey.PreferenceException {
        // The host applies the change at once.
        setValue(value, true);
    }

    /**
     * Sets the content of the backing configuration key. When the
     * <code>apply</code> parameter is <code>true</code> the host applies the
     * change.
     *
     * @param value
     *         The new value to be set.
     * @param apply
     *         Whether the host is to apply the change.
     * @throws ValidationException
     *         An additional constraint for the input value was broken.
     * @throws ConfigKey.PreferenceException
     *         The value may not be set.
     */
    /** Sets a yes/no item without applying; a refused value is an IllegalArgumentException. */
    public void setValue(boolean value) {
        try {
            setValue(Boolean.toString(value), false);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setValue(String value, boolean apply) throws ValidationException,
        ConfigKey.PreferenceException {

        // If setText throws, the host is not asked to apply anything.
        configKey.setText(value);
        if (apply) {
            host.nfApply();
        }
    }

    /**
     * Changes the visibility of the control and notifies the refresh callback
     * on a change.
     *
     * @param flag
     *         <code>true</code> when the element should be visible.
     */
    public final void setVisible(boolean flag) {

        // Setting the current state again triggers no refresh.
        if (visible == flag) {
            return;
        }
        visible = flag;
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    /**
     * Creates the preference with {@link #createPreference(android.app.Activity)}
     * and sets the title, the dialog texts and the summary.
     *
     * @param context
     *         The context of the activity.
     * @return The configured preference.
     */
    public final Preference inflate(Activity context) {

        Preference cps = createPreference(context);
        // Not persistent, so the widget never writes shared preferences itself; values go through
        // load and save.
        cps.setPersistent(false);
        cps.setEnabled(!disabled);
        cps.setTitle(getTitle());

        if (cps instanceof DialogPreference) {
            DialogPreference dialog = (DialogPreference) cps;
            dialog.setDialogTitle(getTitle());
            // a list preference shows no dialog message
            if (!(cps instanceof ListPreference)) {
                // A ListPreference gets no message, because in its dialog a message would take the
                // place of the list of choices.
                dialog.setDialogMessage(getSummary());
            }
        }
        applySummary(cps);
        return cps;
    }

    public static final class ValidationException extends FxaException {

        /**
         * Creates a new instance with the given error code and the context
         * arguments.
         *
         * @param caller
         *         The error code.
         * @param values
         *         The context arguments (if any).
         */
        public ValidationException(Code caller, Object... values) {
            super(caller, null, values);
        }

        /**
         * Error codes for validation exceptions.
         */
        public enum Code implements BaseError.ErrorCode {

            CNF_STR_REG(R.string.FXA_CNF_STR_REG),
            CNF_STR_EMP(R.string.FXA_CNF_STR_EMP),
            CNF_NUM_LIM(R.string.FXA_CNF_NUM_LIM),
            CNF_FILE_NEX(R.string.FXA_CNF_FILE_NEX),
            CNF_FILE_CRD(R.string.FXA_CNF_FILE_CRD);
            /**
             * The resource identifier of the message.
             */
            public final int messageRes;

            /**
             * Each code carries the string resource of its message.
             */
            Code(int messageRes) {
                this.messageRes = messageRes;
            }

            @Override
            public int getResId() {
                return messageRes;
            }

            /**
             * Creates a new exception instance from this instance with the
             * given context arguments.
             *
             * @param arguments
             *         The context arguments.
             * @return The new exception instance.
             */
            public ValidationException create(Object... arguments) {
                return new ValidationException(this, arguments);
            }
        }
    }
}
