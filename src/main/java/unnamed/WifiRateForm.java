package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import de.solravik.floq.NCQAprmUser;
import de.solravik.floq.ui.R;

/**
 * A panel to rate a WiFi provider. Besides the rating the gender and the age
 * of the user profile are entered.
 */
public final class WifiRateForm extends ProfileFormBase implements OperatorCatalog {

    /**
     * Log tag returned by getLogTag.
     */
    public static final String TAG = WifiRateForm.class.getSimpleName();

    // the components of the edit panel
    public RadioButton privateRadio;
    public RadioButton publicRadio;
    // a table row grouping provider elements
    public ViewGroup providerLayout;
    // text labels that label the provider selection and edit
    public TextView providerSelectLabel;
    public TextView providerInputLabel;
    // the input component for an existing provider
    public Spinner providerSpinner;
    // the input component for a new provider
    public EditText providerEdit;
    public ViewGroup dataLayout;
    public RatingBar dataRating;
    public ViewGroup serviceLayout;
    public RatingBar serviceRating;
    public ViewGroup priceLayout;
    public RatingBar priceRating;
    public RadioButton maleRadio;
    public RadioButton femaleRadio;
    /**
     * The positions of this spinner follow UserAge.all(); applyEntries and restoreSelection
     * both rely on that order.
     */
    public Spinner ageSpinner;

    // whether the provider list contains at most a single value
    public boolean singleProvider;

    /**
     * Obtains the field entries and adds these to the record buffer. The user
     * information is added last.
     *
     * @param rb
     *         The record buffer.
     */
    @Override
    public void applyEntries(ReportBuilder rb) {

        // collect entries
        boolean priv = privateRadio.isChecked();

        // The spinner is the source only while it is shown. isShown is also false when an ancestor
        // is hidden, and then the edit text is read instead.
        String provName;
        if (providerSpinner.isShown()) {
            provName = providerSpinner.getSelectedItem().toString();
            // a provider selected for a public WiFi is resolved
            if (!priv) {
                // Only a public choice goes through resolveVenueName. A private choice is stored
                // with its displayed label.
                provName = NetworkOperators.resolveVenueName(provName);
            }
        } else {
            provName = providerEdit.getText().toString();
        }
        // add entries to buffer
        (new WifiProviderInfo(priv, provName,
            (int) dataRating.getRating(),
            (int) serviceRating.getRating(),
            (int) priceRating.getRating())).addTo(rb);

        // delegate update of user info
        NCQAprmUser ref = NCQAprmUser.ref();
        // Male wins if both radios are checked. With neither checked the profile gender is set to
        // undef, which overwrites an earlier value.
        ref.setGender(maleRadio.isChecked() ? UserGender.male :
            femaleRadio.isChecked() ? UserGender.female :
                UserGender.unspec);
        // The spinner position indexes UserAge.all() directly, so the adapter built in
        // loadAgeSpinner must keep that order.
        ref.setAge(UserAge.all().get(ageSpinner.getSelectedItemPosition()));
        // and save the new information
        buildUserInfo().addTo(rb);

        // inform user
        MessageDialogs.showFormattedLongToast(R.string.NCQA_RATING_TOAST_CELL_CHIP);
    }

    /**
     * Updates the status of the button from the following criteria.
     * `parentIsValid` - parent input is valid
     * `has entry` - some rating entered
     */
    public final void updateReadyButton(boolean parentIsValid) {

        // Without valid parent input the ratings are not read and the button stays disabled.
        boolean hasEntry = false;
        if (parentIsValid) {
            // The ratings are floats. Any value above 0 counts here, while applyEntries truncates
            // them, so 3.5 is stored as 3.
            hasEntry |= dataRating.getRating() > 0f;
            hasEntry |= serviceRating.getRating() > 0f;
            hasEntry |= priceRating.getRating() > 0f;
        }
        button.setEnabled(parentIsValid && hasEntry);
    }

    /**
     * Adjusts the layout by binding widgets.
     */
    public final void bindListeners() {

        // switch back to the dropdown on long-click
        providerEdit.setLongClickable(true);
        // Lets the user go from manual input back to the list. Returning true consumes the long
        // click, so the edit offers no text selection. With a single provider the click is
        // consumed and nothing changes.
        providerEdit.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {

                if (!singleProvider) {
                    updateInputVisibility(true);
                    // Position 0 is the prompt, so the provider counts as not yet chosen.
                    providerSpinner.setSelection(0);
                }
                return true;
            }
        });

        // add to edit fields to update ready button
        TextWatcher tw = new TextWatcher() {

            // Both this and afterTextChanged refresh, so each edit runs refreshValidity twice with
            // the same result.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshValidity();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editText) {
                refreshValidity();
            }
        };
        providerEdit.addTextChangedListener(tw);

        // for radio button selection add listener to show the provider-layout
        // and to load the matching providers
        CompoundButton.OnCheckedChangeListener ocl = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // A switch between the radios fires the listener for both buttons. Only the newly
                // checked one reloads, so the list is loaded once per switch.
                if (isChecked) {
                    showProviderLayout();
                    // The private radio loads the dropdown choices and the public radio loads the
                    // choices with hotspots.
                    loadProviders(buttonView == privateRadio);
                }
            }
        };
        privateRadio.setOnCheckedChangeListener(ocl);
        publicRadio.setOnCheckedChangeListener(ocl);

        // rating settings
        RatingBar.OnRatingBarChangeListener orl = new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Passes true without checking the provider. refreshValidity shows the rating
                // sections only once a provider is entered.
                updateReadyButton(true);
            }
        };
        dataRating.setOnRatingBarChangeListener(orl);
        serviceRating.setOnRatingBarChangeListener(orl);
        priceRating.setOnRatingBarChangeListener(orl);

        // the provider section is initially hidden
        DialogTracker.setVisible(providerLayout, false);

        // loads the dropdown entry
        loadProviders(true);
        // update the validity of the inputs
        refreshValidity();
    }

    /**
     * Loads the age spinner from the value catalog. The first value is
     * preselected.
     */
    public final void loadAgeSpinner() {

        // The labels keep the order of UserAge.all(), so spinner position i maps to element i.
        ImmutableList<String> groups = StringUtil.toTextList(UserAge.all());
        ArrayAdapter<String> ageAdapt =
            new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, groups.toArray());
        ageAdapt.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        ageSpinner.setAdapter(ageAdapt);
        ageSpinner.setSelection(0);
    }

    /**
     * Loads the dropdown list with the provider choices for a private WiFi.
     * Selecting the entry for any provider switches to the manual input.
     */
    public final void loadDropdownProviders() {

        ImmutableList<Operator> operators = NetworkOperators.getOperators(getTypedHost().getDatabase());
        ImmutableList<String> choices = NetworkOperators.buildChoices(operators, true);
        // establish the adapter
        ArrayAdapter<String> spnAdapt =
            new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,
                choices.toArray());
        spnAdapt.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        providerSpinner.setAdapter(spnAdapt);

        // set first element (the prompter) as selection
        providerSpinner.setSelection(0);
        // Picking the ANY_OPERATOR entry hands over to the free-text edit. Every selection, the
        // prompt included, re-evaluates validity.
        providerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                int position, long id) {

                String item = providerSpinner.getSelectedItem().toString();
                if (OperatorCatalog.ANY_OPERATOR.name.equals(item)) {
                    updateInputVisibility(false);
                }
                refreshValidity();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                refreshValidity();
            }
        });
        // show the dropdown entry
        singleProvider = operators.size() <= 1;
        // Uses the flag just set, so with zero or one operator the edit is shown instead of the
        // spinner.
        updateInputVisibility(true);
    }

    /**
     * Loads the dropdown list with the provider choices for a public WiFi. The
     * dropdown is shown even for a single provider.
     */
    public final void loadManualProviders() {

        ImmutableList<Operator> operators = NetworkOperators.getOperators(getTypedHost().getDatabase());
        ImmutableList<String> choices = NetworkOperators.buildChoicesWithHotspots(operators, true);

        // establish the adapter
        ArrayAdapter<String> spnAdapt =
            new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,
                choices.toArray());
        spnAdapt.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        providerSpinner.setAdapter(spnAdapt);

        // set first element (the prompter) as selection
        providerSpinner.setSelection(0);
        providerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                int position, long id) {

                String item = providerSpinner.getSelectedItem().toString();
                if (OperatorCatalog.ANY_OPERATOR.name.equals(item)) {
                    updateInputVisibility(false);
                }
                refreshValidity();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                refreshValidity();
            }
        });
        // show the dropdown entry
        singleProvider = false;
        // The flag is forced to false, so the spinner shows even for one operator and a long click
        // on the edit can switch back. This also clears the flag left by the private list.
        updateInputVisibility(true);
    }

    /**
     * Shows the provider layout.
     */
    public final void showProviderLayout() {
        DialogTracker.setVisible(providerLayout, true);
    }

    /**
     * Switches the visibility between the provider spinner and the provider
     * edit. With a single provider the spinner is never shown.
     *
     * @param privSelect
     *         Whether the spinner is to be shown instead of the edit.
     */
    public final void updateInputVisibility(boolean privSelect) {

        // A single provider overrides the request and always shows the edit.
        privSelect = privSelect && !singleProvider;

        // Spinner and edit are always in opposite states. GONE rather than INVISIBLE, so the
        // hidden pair takes no space.
        int vis0 = privSelect ? View.VISIBLE : View.GONE;
        int vis1 = privSelect ? View.GONE : View.VISIBLE;

        providerSelectLabel.setVisibility(vis0);
        providerSpinner.setVisibility(vis0);

        providerInputLabel.setVisibility(vis1);
        providerEdit.setVisibility(vis1);
    }

    /**
     * Loads the provider choices for a private or a public WiFi.
     *
     * @param dropdown
     *         {@code true} for the choices of a private WiFi, {@code false}
     *         for a public one.
     */
    public final void loadProviders(boolean dropdown) {

        if (dropdown) {
            loadDropdownProviders();
        } else {
            loadManualProviders();
        }
    }

    /**
     * Refresh the display when one of the inputs is changed. The rating
     * sections are enabled once a provider is selected or entered.
     */
    public final void refreshValidity() {

        // Position 0 is the prompt, so a selection counts only from position 1. In the edit any
        // non-empty text counts.
        boolean entered = providerSpinner.isShown()
            ? providerSpinner.getSelectedItemPosition() > 0
            : !CommonUtils.isEmptyString(providerEdit.getText().toString());

        DialogTracker.setVisible(dataLayout, entered);
        DialogTracker.setVisible(serviceLayout, entered);
        DialogTracker.setVisible(priceLayout, entered);
        // The button can be enabled only when a provider is entered and at least one rating is
        // above 0.
        updateReadyButton(entered);
    }

    /**
     * Restores the radio-buttons and age from the user profile.
     */
    public final void restoreSelection() {

        // restore selections
        NCQAprmUser ref = NCQAprmUser.ref();
        // An undef gender leaves both radios as the layout set them.
        switch (ref.getGender()) {
            case male:
                maleRadio.setChecked(true);
                break;
            case female:
                femaleRadio.setChecked(true);
                break;
            default:
                break;
        }
        // Uses the enum ordinal as the spinner position, which requires UserAge.all() to list
        // the values in declaration order.
        ageSpinner.setSelection(ref.getAge().ordinal());
    }

    /////////////////////
    // LIFECYCLE PHASE //
    /////////////////////

    @Override
    public void onCreate(Bundle sis) {
        super.onCreate(sis);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle sis) {

        View v = inflater.inflate(R.layout.ncqa_rate_frgmt_wifi, container, false);

        // collect widgets
        privateRadio = (RadioButton) v.findViewById(R.id.ncqa_rate_wifi_mRbtnWlanPriv);
        publicRadio = (RadioButton) v.findViewById(R.id.ncqa_rate_wifi_mRbtnWlanPubl);
        providerLayout = (ViewGroup) v.findViewById(R.id.ncqa_rate_wifi_mLayProv);
        providerSelectLabel = (TextView) v.findViewById(R.id.ncqa_rate_wifi_mTxtProvSel);
        providerInputLabel = (TextView) v.findViewById(R.id.ncqa_rate_wifi_mTxtProvInp);
        providerSpinner = (Spinner) v.findViewById(R.id.ncqa_rate_wifi_mSpnProv);
        providerEdit = (EditText) v.findViewById(R.id.ncqa_rate_wifi_mEdtProv);
        dataLayout = (ViewGroup) v.findViewById(R.id.ncqa_rate_wifi_mLayData);
        dataRating = (RatingBar) v.findViewById(R.id.ncqa_rate_wifi_mRbarData);
        serviceLayout = (ViewGroup) v.findViewById(R.id.ncqa_rate_wifi_mLayServ);
        serviceRating = (RatingBar) v.findViewById(R.id.ncqa_rate_wifi_mRbarServ);
        priceLayout = (ViewGroup) v.findViewById(R.id.ncqa_rate_wifi_mLayPrice);
        priceRating = (RatingBar) v.findViewById(R.id.ncqa_rate_wifi_mRbarPrice);
        maleRadio = (RadioButton) v.findViewById(R.id.ncqa_rate_wifi_mRbtnUsrMale);
        femaleRadio = (RadioButton) v.findViewById(R.id.ncqa_rate_wifi_mRbtnUsrFemale);
        ageSpinner = (Spinner) v.findViewById(R.id.ncqa_rate_wifi_mSpnUsrAge);
        // self-bind the ready button
        Button button = (Button) v.findViewById(R.id.ncqa_rate_wifi_mBtnReady);
        // Bound before bindListeners, which ends in updateReadyButton and its use of button.
        bindButton(button);

        // bind controls and run
        bindListeners();
        // The age adapter must exist before restoreSelection sets its position.
        loadAgeSpinner();
        // Shows the spinner again unless the provider list had at most one entry.
        updateInputVisibility(true);
        restoreSelection();
        return v;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
