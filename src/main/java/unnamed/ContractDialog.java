/*
 * Builds a dialog where the user picks a contract speed and volume from fixed option lists, shown
 * in NumberPickers or, below Honeycomb, in Spinners. The constructor inflates the layout and
 * chooses the control kind. It then builds the dialog and calls setupListeners, which fills both
 * controls from the stored user values through populateOptions. Saving reads each control back
 * through readSelectedValue, which maps the first entry to 0 and the last to Integer.MAX_VALUE,
 * and then writes the preferences. A dialog result or dismiss goes on to showDataUsageDialog,
 * which only proceeds when the stored user settings allow it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.Spinner;

import de.solravik.floq.NCQAprmUser;
import de.solravik.floq.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog ermöglicht das Zuweisen von Volumen- und Geschwindigkeitslimit.
 */
@SuppressLint("NewApi")
public final class ContractDialog {

    public final Activity activity;
    public final View view;
    public final ThemedDialog.AlertDialogBuilder dialogBuilder;
    public final DialogHelper dialogListener;

    // Volume
    public final NumberPicker volumePicker;
    /**
     * Null unless the platform is below Honeycomb, in which case it replaces volumePicker.
     */
    public final Spinner volumeSpinner;

    // Speed
    public final NumberPicker speedPicker;
    /**
     * Null unless the platform is below Honeycomb, in which case it replaces speedPicker.
     */
    public final Spinner speedSpinner;

    // Data loader
    public final LinearLayout loadDataLayout;
    public final CheckBox agreeCheckBox;
    public final Button loadDataButton;
    public final ProgressBar progressBar;

    public ContractDialog(Activity activity, int title, int message) {
        this.activity = activity;

        // The decor root is passed only so the inflated layout gets parent layout params;
        // attachToRoot is false, so the view is not added to the window.
        @SuppressWarnings("deprecation")
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        view = layoutInflater.inflate(R.layout.ncqa_dlg_contract, contentView, false);

        loadDataLayout = (LinearLayout) view.findViewById(R.id.ncqa_dlg_contract_mLay_loadData);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.ncqa_dlg_contract_mChk_agree);
        loadDataButton = (Button) view.findViewById(R.id.ncqa_dlg_contract_mBtn_loadData);
        progressBar = (ProgressBar) view.findViewById(R.id.ncqa_dlg_contract_mPbar);

        speedPicker = (NumberPicker) view.findViewById(R.id.ncqa_dlg_contract_mNP_speed);
        volumePicker = (NumberPicker) view.findViewById(R.id.ncqa_dlg_contract_mNP_volume);

        // On newer versions both spinner fields stay null. Every later method treats a null
        // spinner as the sign to use the picker, which is why the pickers are looked up
        // unconditionally.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            speedSpinner = (Spinner) view.findViewById(R.id.ncqa_dlg_contract_mspnSpeed);
            volumeSpinner = (Spinner) view.findViewById(R.id.ncqa_dlg_contract_mSpnVolume);

            speedSpinner.setVisibility(View.VISIBLE);
            volumeSpinner.setVisibility(View.VISIBLE);

            speedPicker.setVisibility(View.GONE);
            volumePicker.setVisibility(View.GONE);
        } else {
            speedSpinner = null;
            volumeSpinner = null;
        }

        dialogBuilder = new ThemedDialog.AlertDialogBuilder(activity);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setView(view);

        // Labels put save on the negative button and cancel on the neutral one. onBeforeItem
        // triggers the save, and both a result and a dismiss lead on to the data usage reminder.
        dialogListener = new DialogHelper(DialogHelper.DialogMode.yesNo) {

            @Override
            public String neutralLabel() {
                return resolveLabel(android.R.string.cancel);
            }

            @Override
            public String negativeLabel() {
                return resolveLabel(R.string.NCQA_DLG_CONTRACT_BTN_SAVE_TXT);
            }

            @Override
            public void onResult(boolean positive) {
                showDataUsageDialog();
            }

            @Override
            public void onDismiss() {
                showDataUsageDialog();
            }

            @Override
            public void onBeforeItem() {
                onSave();
            }
        };
        dialogListener.buildDialog(dialogBuilder);

        // This also fills both controls, so the dialog already shows the stored selection when
        // show displays it.
        setupListeners();
    }

    public static void show(Activity activity) {
        ContractDialog dialog = new ContractDialog(activity, R.string.NCQA_HOME_MENU_Contract, ResourceIds.defaultMessage);
        MessageDialogs.showBuiltDialog(dialog.dialogBuilder, dialog.dialogListener);
    }

    /**
     * Maps a stored value to its option index: 0 gives the first entry (unknown) and
     * Integer.MAX_VALUE the last (more). Any other value is matched by its decimal text; for
     * example, speed 30 sits at index 21, after unknown and 1 to 20. A value not in the list falls
     * back to index 0.
     */
    public final int indexOfValue(String[] array, int value) {
        if (value == 0) {
            return 0;
        }
        if (value == Integer.MAX_VALUE) {
            return array.length - 1;
        }

        String adaptedValue = Integer.toString(value);
        for (int i = 0; i < array.length; i++) {
            if (adaptedValue.equals(array[i])) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Produces 32 entries: unknown, 1 to 20, 30 to 100 in steps of ten, 150, 200 and more. The
     * fixed first and last positions are what indexOfValue and readSelectedValue treat as 0 and
     * Integer.MAX_VALUE.
     */
    public final String[] buildSpeedOptions() {
        List<String> rv = new ArrayList<>();
        rv.add(StringResources.getString(R.string.NCQA_DLG_CONTRACT_TXT_UNKNOWN));

        // 1..20
        for (int i = 1; i <= 20; i++) {
            rv.add(String.valueOf(i));
        }

        // 30..100
        for (int i = 3; i <= 10; i++) {
            rv.add(String.valueOf(i * 10));
        }

        rv.add("150");
        rv.add("200");

        // "More"
        rv.add(StringResources.getString(R.string.NCQA_DLG_CONTRACT_TXT_MORE));

        return rv.toArray(new String[rv.size()]);
    }

    /**
     * Yields 29 entries: unknown, nine values from 100 to 900, eighteen values from 1000 to 9500,
     * and more. As with speed, only the first and last entries are non-numeric.
     */
    public final String[] buildVolumeOptions() {
        ListBuilder rv = new ListBuilder(50);

        // "Unknown"
        rv.add(StringResources.getString(R.string.NCQA_DLG_CONTRACT_TXT_UNKNOWN));

        // 100, 200..900
        for (int value = 100; value < 1000; value += 100) {
            rv.add(String.valueOf(value));
        }

        // 1000..9500 in steps of 500
        for (int value = 1000; value < 10000; value += 500) {
            rv.add(String.valueOf(value));
        }

        // "More"
        rv.add(StringResources.getString(R.string.NCQA_DLG_CONTRACT_TXT_MORE));
        rv.finish();
        return rv.build().toArray();
    }

    /**
     * Loads values through WebViewSpeedParser only when NetworkUtils.isMetered returns true;
     * otherwise it shows a connection error and stops. While the page loads, the controls are
     * disabled and the progress bar is shown. On success, populateOptions rereads the stored speed
     * and volume into both controls; on failure, a loading error is shown.
     */
    public final void loadData() {
        if (!NetworkUtils.isMetered()) {
            MessageDialogs.showErrorRes(R.string.NCQA_DLG_CONTRACT_CONNECTION_ERROR_TXT);
            return;
        }

        WebViewSpeedParser.getInstance().loadPage(new WebViewSpeedParser.PageCallback() {

            @Override
            public void onLoadStarted() {
                setControlsEnabled(false);
            }

            @Override
            public void onLoadFinished(boolean success) {
                setControlsEnabled(true);
                if (success) {
                    populateOptions();
                } else {
                    MessageDialogs.showErrorText(StringResources.getString(R.string.NCQA_DLG_CONTRACT_LOADING_ERROR_TXT));
                }
            }
        }, view);
    }

    /**
     * Returns at once unless ctrShowDialog is true. The checkbox state collected in cbParam
     * decides whether the next reminder time is set long (checked) or short (unchecked).
     */
    public final void showDataUsageDialog() {
        if (!NCQAprmUser.ref().ctrShowDialog()) {
            return;
        }

        final BooleanParameter cbParam = new BooleanParameter();
        final DialogHelper dialogListener = new DialogHelper(DialogHelper.DialogMode.ok) {

            @Override
            public void onResult(boolean positive) {
                // The OK result is routed through onBeforeNotify so both paths store the reminder
                // time the same way.
                onBeforeNotify();
            }

            @Override
            public void onBeforeNotify() {
                if (cbParam.value) {
                    NCQAprmUser.ref().ctrSetNextDlgTimeLong();
                } else {
                    NCQAprmUser.ref().ctrSetNextDlgTimeShort();
                }
            }
        };

        CheckboxDialogs.Builder builder = CheckboxDialogs.create(cbParam, true, dialogListener);
        builder.setIcon(ResourceIds.defaultIcon);
        builder.setTitle(StringResources.getString(R.string.NCQA_HOME_SPEEDTEST_DATA_USAGE_TITLE));
        builder.setCancelText(StringResources.getString(R.string.NCQA_DLG_CONTRACT_TXT_CANCEL));
        builder.setCancelable(false);
        builder.show();
    }

    public final void onSave() {
        // The selection is written before the reminder time is pushed out, so the chosen values
        // are stored even though the reminder update follows.
        saveSettings();

        // prevent 'data usage' dialog
        NCQAprmUser.ref().ctrSetNextDlgTimeLong();
    }

    /**
     * Speed and volume are stored as 0 for unknown, Integer.MAX_VALUE for more, or the parsed
     * number, and PreferenceHost.writeAll then persists them.
     */
    public final void saveSettings() {
        NCQAprmUser.ref().ctrSetSpeed(readSelectedValue(speedPicker, speedSpinner));
        NCQAprmUser.ref().ctrSetVolume(readSelectedValue(volumePicker, volumeSpinner));

        PreferenceHost.writeAll();
    }

    public final void setControlsEnabled(boolean enabled) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the dialog does not
        // jump when loading starts and ends.
        progressBar.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);

        volumePicker.setEnabled(enabled);
        speedPicker.setEnabled(enabled);
        // The spinners are null on newer versions, while the pickers always exist even when
        // hidden, so only the spinners need a null check.
        if (volumeSpinner != null) {
            volumeSpinner.setEnabled(enabled);
        }
        if (speedSpinner != null) {
            speedSpinner.setEnabled(enabled);
        }
        loadDataButton.setEnabled(enabled);
    }

    /**
     * A picker's value is its index because populateControl set its range to 0 through length−1. A
     * spinner's option array comes back from the tag populateControl stored. For example, volume
     * index 10 reads "1000".
     */
    public final int readSelectedValue(NumberPicker numberPicker, Spinner spinner) {
        int selectedValue = 0;

        try {
            int index = spinner == null
                    ? numberPicker.getValue()
                    : spinner.getSelectedItemPosition();

            String[] array = spinner == null
                    ? numberPicker.getDisplayedValues()
                    : (String[]) spinner.getTag();

            // The first and last positions mirror indexOfValue. Any middle entry that fails to
            // parse leaves the result at 0.
            if (index == 0) {
                selectedValue = 0;
            } else if (index == (array.length - 1)) {
                selectedValue = Integer.MAX_VALUE;
            } else {
                selectedValue = Integer.parseInt(array[index]);
            }
        } catch (NumberFormatException ex) {
            // not interesting
        }
        return selectedValue;
    }

    public final void setupListeners() {

        // The controls get their lists and stored selection before any listener is attached.
        populateOptions();

        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                loadDataButton.setEnabled(agreeCheckBox.isChecked());
            }
        });

        TelephonyMonitor.NetworkSnapshot networkState = TelephonyMonitor.getInstance().getState();
        // The load section is visible only when the operator registry matches the current network
        // snapshot. The load button's enabled state follows the agree checkbox.
        loadDataLayout.setVisibility(OperatorRegistry.getInstance().isTelekomDe(networkState) ? View.VISIBLE : View.GONE);
        loadDataButton.setOnClickListener(new ClickCallback() {

            @Override
            public void onClicked() {
                loadData();
            }
        });
    }

    public final void populateOptions() {

        final String[] speedOptions = buildSpeedOptions();
        final int speedValue = NCQAprmUser.ref().ctrGetSpeed();
        populateControl(speedPicker, speedSpinner, speedOptions, speedValue);

        final String[] volumeOptions = buildVolumeOptions();
        final int volumeValue = NCQAprmUser.ref().ctrGetVolume();
        populateControl(volumePicker, volumeSpinner, volumeOptions, volumeValue);
    }

    /**
     * Selects the index from the stored value, then fills whichever control is in use.
     */
    public final void populateControl(NumberPicker numberPicker, Spinner spinner, String[] options, int selectedValue) {
        int selectedIndex = indexOfValue(options, selectedValue);

        if (spinner == null) {
            // Number picker control
            numberPicker.setMaxValue(options.length - 1);
            numberPicker.setMinValue(0);
            numberPicker.setWrapSelectorWheel(false);

            numberPicker.setDisplayedValues(options);
            numberPicker.setValue(selectedIndex);
            // Blocking descendant focus keeps the picker's text field from taking focus, so it
            // cannot be typed into.
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        } else {
            // Spinner
            @SuppressWarnings({"unchecked", "rawtypes"})
            ArrayAdapter<String> ad = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, options);
            spinner.setAdapter(ad);
            // The tag is how readSelectedValue later recovers the option text for the selected
            // position.
            spinner.setTag(options);
            spinner.setSelection(selectedIndex);
        }

    }
}
