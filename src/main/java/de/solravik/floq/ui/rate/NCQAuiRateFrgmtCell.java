/*
 * Collects a user's rating of their mobile operator on five star scales together with gender,
 * provider, contract type and age, and turns them into a report. onCreateView caches the views,
 * hooks the rating bars to setSubmitEnabled() and calls init(), which fills the spinners, disables
 * submit and restores the stored profile. Provider input toggles between a spinner and a free-text
 * field through setProviderMode(). applyEntries() copies the widgets into the static config and
 * the NCQAprmUser profile through saveRatings(), writes rating and user data into the record when
 * one is given, and always finishes with PreferenceHost.writeAll().
 */
package de.solravik.floq.ui.rate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;

import de.solravik.floq.NCQAprmUser;
import de.solravik.floq.ui.R;

import unnamed.ParamBinder;
import unnamed.IntParam;
import unnamed.OptionList;
import unnamed.ListBuilder;
import unnamed.CommonUtils;
import unnamed.RatingData;
import unnamed.TelephonyMonitor;
import unnamed.StringUtil;
import unnamed.MessageDialogs;
import unnamed.UserAge;
import unnamed.ReportBuilder;
import unnamed.FloqController;
import unnamed.UserContract;
import unnamed.OperatorCatalog;
import unnamed.UserGender;
import unnamed.ProfileFormBase;

public final class NCQAuiRateFrgmtCell extends ProfileFormBase implements OperatorCatalog {


//==============================================================================
// Data members
//------------------------------------------------------------------------------
public static final String tag = NCQAuiRateFrgmtCell.class.getSimpleName();

// Configuration
public static final Config config = new Config();

//==============================================================================
// Data members
//------------------------------------------------------------------------------
public Spinner mSpnProv;
public EditText mEdtProv;
public RatingBar     mRbarNetw;
public RatingBar     mRbarSpeech;
public RatingBar     mRbarData;
public RatingBar     mRbarServ;
public RatingBar     mRbarPrice;
public Spinner       mSpnUsrContr;
public RadioButton   mRbtnUsrMale;
public RadioButton   mRbtnUsrFemale;
public Spinner       mSpnUsrAge;

/**
 * True when the provider list has at most one entry; setProviderMode() then always shows the text
 * field, and a long press cannot switch back.
 */
public boolean singleProvider;
/**
 * Operator name read from the telephony state once, in the constructor; an empty value leaves the
 * provider list with only the 'other' entry.
 */
public final String  ownProvider;

//==============================================================================
// Methods
//------------------------------------------------------------------------------
//  Data class
//------------------------------------------------------------------------------
/**
 * Сохранённые оценки оператора связи.
 */
public static final class Config extends unnamed.PreferenceHost {

    /**
     * Stored ratings, each the whole-star value taken from one bar by saveRatings().
     */
    public final IntParam mNetw  = new IntParam();
    public final IntParam mSpch  = new IntParam();
    public final IntParam mData  = new IntParam();
    public final IntParam mServ  = new IntParam();
    public final IntParam mPrice = new IntParam();

    public Config() {
        // tag is declared above config, so it is already set when the static config runs this
        // constructor; placing config first would pass null here.
        super(tag);
        ParamBinder.bind(this, mNetw,  "NETWORK");
        ParamBinder.bind(this, mSpch,  "SPEECH");
        ParamBinder.bind(this, mData,  "DATA");
        ParamBinder.bind(this, mServ,  "SERVICE");
        ParamBinder.bind(this, mPrice, "PRICE");
        cnfRead();
    } // constructor()

} // Config class


//------------------------------------------------------------------------------
public NCQAuiRateFrgmtCell() {
    super();
    /* Получим предустановленный оператор связи. */
    ownProvider = TelephonyMonitor.getInstance().getState().getOperatorName();
} // constructor

//------------------------------------------------------------------------------
// Form implementation
//------------------------------------------------------------------------------
public RatingData buildRatingData() {
    // Builds the rating from the stored config values, not from the bars, so saveRatings() must
    // run first for it to reflect the screen.
    return new RatingData(config.mNetw.value,   config.mSpch.value,
          config.mData.value,  config.mServ.value, config.mPrice.value);
} // buildRatingData()

//------------------------------------------------------------------------------
@Override
public void applyEntries(ReportBuilder record) {
    /* Сохраняем вводимые параметры. */
    saveRatings();
    /* В случае формирование данных для отправки. */
    if (record != null) {
        // Only a non-null record gets rating and user data, the toast and resetRate(); a null
        // record just saves the entries and writes the settings.
        buildRatingData().writeTo(record);
        buildUserInfo().addTo(record);
        MessageDialogs.showFormattedLongToast(R.string.NCQA_RATING_TOAST_CELL_CHIP);
        FloqController.getAppSettings().resetRate();
    }
    /* Сохраняем конфигурацию. */
    unnamed.PreferenceHost.writeAll();
} // applyEntries()

//------------------------------------------------------------------------------
public final void saveRatings() {
    boolean bSpinnerProviderShow;

    // The (int) cast drops fractions, so a bar at 3.5 stores 3.
    config.mNetw.setValue((int) mRbarNetw.getRating());
    config.mSpch.setValue((int) mRbarSpeech.getRating());
    config.mData.setValue((int) mRbarData.getRating());
    config.mServ.setValue((int) mRbarServ.getRating());
    config.mPrice.setValue((int) mRbarPrice.getRating());

    final NCQAprmUser user = NCQAprmUser.ref();
    UserGender Gender;
    // With neither radio button checked the gender is stored as unspec.
    if (mRbtnUsrMale.isChecked()) {
        Gender = UserGender.male;
    } else {
        if (mRbtnUsrFemale.isChecked()) {
            Gender = UserGender.female;
        } else {
            Gender = UserGender.unspec;
        }
    }
    user.setGender(Gender);
    // Если список операторов виден
    bSpinnerProviderShow = mSpnProv.isShown();
    String str = (bSpinnerProviderShow) ? mSpnProv.getSelectedItem().toString() : mEdtProv.getText().toString();
    str = str.trim();
    // After trimming, a name that isEmptyString accepts is replaced by OTHER_PROVIDER.name.
    if (CommonUtils.isEmptyString(str)) str = OTHER_PROVIDER.name;
    user.setProvider(str);
    // Positions map back through UserContract.all() and UserAge.all(), the same lists the spinner
    // adapters were built from, so index i is entry i.
    user.setContract(UserContract.all().get(mSpnUsrContr.getSelectedItemPosition()));
    user.setAge(UserAge.all().get(mSpnUsrAge.getSelectedItemPosition()));
} // saveRatings()

//------------------------------------------------------------------------------
public final void loadRatings() {
    NCQAprmUser user = NCQAprmUser.ref();
    // Only male and female check a button; any other gender leaves both buttons as they are.
    switch (user.getGender()) {
        case male:
            mRbtnUsrMale.setChecked(true);
            break;

        case female:
            mRbtnUsrFemale.setChecked(true);
            break;

        default:
            break;
    }

    mEdtProv.setText(user.getProvider());

    // Picks index 0 when no operator name is known or the stored provider equals it, otherwise
    // index 1.
    final int nSpnPos = (CommonUtils.isEmptyString(ownProvider) || ownProvider.equals(user.getProvider()))
          ? 0 : 1;
    mSpnProv.setSelection(nSpnPos);
    mSpnUsrContr.setSelection(user.getContract().ordinal());
    mSpnUsrAge.setSelection(user.getAge().ordinal());
} // loadRatings()

//------------------------------------------------------------------------------
public final void setSubmitEnabled(boolean aIsValid) {
    // Enabling needs aIsValid and at least one bar above zero; e.g. all five at 0 keep the button
    // disabled, and one bar at 1 enables it.
    boolean lIsValid = false;
    if (aIsValid) {
        lIsValid |= mRbarNetw.getRating() > 0;
        lIsValid |= mRbarSpeech.getRating() > 0;
        lIsValid |= mRbarData.getRating() > 0;
        lIsValid |= mRbarServ.getRating() > 0;
        lIsValid |= mRbarPrice.getRating() > 0;
    }
    button.setEnabled(aIsValid && lIsValid);
} // setSubmitEnabled()

public final void init() {
    /* Заполнение выпадающих списков. */
    setupProviderSpinner();
    setupContractSpinner();
    setupAgeSpinner();
    /* Начальное отключение кнопки "Отправить". */
    setSubmitEnabled(false);
    loadRatings();

    mEdtProv.setLongClickable(true);
    mEdtProv.setOnLongClickListener(new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // Long-pressing the text field returns to the list unless only one provider exists;
            // returning true consumes the press.
            if (!singleProvider) {
                setProviderMode(true);
            }
            return true;
        }
    });
    setProviderMode(true);
} // init()

//------------------------------------------------------------------------------
public final void setupAgeSpinner() {
    /* Конвертируем список значения в массив строковых значений. */
    OptionList spinnerEntries = StringUtil.toTextList(UserAge.all());
    ArrayAdapter spinnerAdapter = new ArrayAdapter<>
          (getActivity(), android.R.layout.simple_spinner_item, spinnerEntries.toArray());
    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
    mSpnUsrAge.setAdapter(spinnerAdapter);
    mSpnUsrAge.setSelection(0);
} // setupAgeSpinner()

//------------------------------------------------------------------------------
public final void setupContractSpinner() {
    OptionList spinnerEntries = StringUtil.toTextList(UserContract.all());
    ArrayAdapter spinnerAdapter = new ArrayAdapter<>
          (getActivity(), android.R.layout.simple_spinner_item, spinnerEntries.toArray());
    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
    mSpnUsrContr.setAdapter(spinnerAdapter);
    mSpnUsrContr.setSelection(0);
} // setupContractSpinner()

//------------------------------------------------------------------------------
public final void setupProviderSpinner() {
    ListBuilder providers = new ListBuilder(2);
    // The list gets the own operator when known plus the 'other' entry and is then sorted, so it
    // holds one or two names.
    if (!CommonUtils.isEmptyString(ownProvider)) providers.add(ownProvider);
		providers.add(OTHER_PROVIDER.name);
		providers.sort();
		ArrayAdapter spinnerAdapter = new ArrayAdapter<>
      (this.getActivity(), android.R.layout.simple_spinner_item, providers.toArray());
  spinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
  mSpnProv.setAdapter(spinnerAdapter);
  mSpnProv.setSelection(0);
  mSpnProv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          String str = mSpnProv.getSelectedItem().toString();
          // Choosing the 'other' entry hides the spinner and shows the text field for a typed
          // name.
          if (OTHER_PROVIDER.name.equals(str))
              setProviderMode(false);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) { }
  });
  // One entry means no own operator name, which forces text-field mode from then on.
  this.singleProvider = providers.size() <= 1;
} // setupProviderSpinner()

//------------------------------------------------------------------------------
public final void setProviderMode(boolean isListMode) {
    // Single-provider mode overrides the request, so setProviderMode(true) then still shows the
    // text field; exactly one of the two views is visible.
    isListMode &= !singleProvider;
    int listVisib = isListMode ? View.VISIBLE : View.GONE;
    int editVisib = !isListMode ? View.VISIBLE : View.GONE;
    mSpnProv.setVisibility(listVisib);
    mEdtProv.setVisibility(editVisib);
    // select default position
    mSpnProv.setSelection(0);
} // setProviderMode()

//------------------------------------------------------------------------------
// State implementation
//------------------------------------------------------------------------------
@Override
public String getFragmentName() {
    // The same tag names the config's preference host.
    return tag;
} // getFragmentName()

//------------------------------------------------------------------------------
@Override
public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
}

//------------------------------------------------------------------------------
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated against the container but not attached; the fragment framework adds the returned
    // view.
    View view = inflater.inflate(R.layout.ncqa_rate_frgmt_cell, container, false);
    /* Cache views. */
    mSpnProv = (Spinner) view.findViewById(R.id.ncqa_rate_cell_mSpnProv);
    mEdtProv = (EditText) view.findViewById(R.id.ncqa_rate_cell_mEdtProv);
    mRbarNetw = (RatingBar) view.findViewById(R.id.ncqa_rate_cell_mRbarNetw);
    mRbarSpeech = (RatingBar) view.findViewById(R.id.ncqa_rate_cell_mRbarSpeech);
    mRbarData = (RatingBar) view.findViewById(R.id.ncqa_rate_cell_mRbarData);
    mRbarServ = (RatingBar) view.findViewById(R.id.ncqa_rate_cell_mRbarServ);
    mRbarPrice = (RatingBar) view.findViewById(R.id.ncqa_rate_cell_mRbarPrice);
    mSpnUsrContr = (Spinner) view.findViewById(R.id.ncqa_rate_cell_mSpnUsrContr);
    mRbtnUsrMale = (RadioButton) view.findViewById(R.id.ncqa_rate_cell_mRbtnUsrMale);
    mRbtnUsrFemale = (RadioButton) view.findViewById(R.id.ncqa_rate_cell_mRbtnUsrFemale);
    mSpnUsrAge = (Spinner) view.findViewById(R.id.ncqa_rate_cell_mSpnUsrAge);

    /* обработчики событий */
    RatingBar.OnRatingBarChangeListener ratingChire = new RatingBar.OnRatingBarChangeListener() {

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Any rating change, including programmatic ones since fromUser is ignored, reruns the
            // check with aIsValid true.
            setSubmitEnabled(true);
        }
    };
    mRbarNetw.setOnRatingBarChangeListener(ratingChire);
    mRbarSpeech.setOnRatingBarChangeListener(ratingChire);
    mRbarData.setOnRatingBarChangeListener(ratingChire);
    mRbarServ.setOnRatingBarChangeListener(ratingChire);
    mRbarPrice.setOnRatingBarChangeListener(ratingChire);

    bindButton((Button) view.findViewById(R.id.ncqa_rate_cell_mBtnReady));

    // init() runs last because it uses every view cached above.
    init();
    return view;
} // onCreateView()

} // NCQAuiRateFrgmtCell class
