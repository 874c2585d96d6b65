/*
 * Shows a feedback form where the user types a message and may attach an email address, then
 * stores it as an upload record. onCreateView wires the content field and the mail checkbox to
 * updateSendEnabled(), which enables sending only for non-empty text and enables the mail fields
 * only while the box is checked. onBtnSendClick() validates the address only when mail is chosen,
 * builds a FeedbackData record, saves it and closes the activity. The address is kept in the
 * static config shared by every instance, which prefills the mail field the next time the form
 * opens.
 */
package de.solravik.floq.ui.pnl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import de.solravik.floq.ui.R;

import fix.std.ui.act.FXAuiActSimpleFragment;

import java.util.regex.Pattern;

import unnamed.UrlBinder;
import unnamed.FeedbackData;
import unnamed.StringParam;
import unnamed.ClickCallback;
import unnamed.DataUploadController;
import unnamed.MessageDialogs;
import unnamed.ReportBuilder;

public final class NCQAuiPnlFrgmtFbck extends FXAuiActSimpleFragment.ContentFragment {

//==============================================================================
public static final Pattern EMAIL_PATTERN = Pattern
   .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$",
         Pattern.CASE_INSENSITIVE);

//==============================================================================
public static final Config config = new Config();

//==============================================================================
// Data members
//------------------------------------------------------------------------------
public EditText mEdtContent;
public CheckBox mCbxMail;
public TextView mTxtMail;
public EditText mEdtMail;
public Button   mBtnSend;


//==============================================================================
// Methods
//------------------------------------------------------------------------------
//  Event handlers
//------------------------------------------------------------------------------
public final void onBtnSendClick() {
    // The typed address is copied into config before any check, so it is kept in config.email even
    // when the checkbox is off or the address is rejected.
    config.email.setFromString(mEdtMail.getText().toString());
    final boolean mailSelected = mCbxMail.isChecked();
    if (mailSelected) {
        if (config.email.isEmpty()) {
            MessageDialogs.showLongToast(getString(R.string.NCQA_FEEDBACK_EMAIL_EMPTY));
            return;
        } else if (!EMAIL_PATTERN.matcher(config.email.value).matches()) {
            MessageDialogs.showLongToast(getString(R.string.NCQA_FEEDBACK_EMAIL_INVALID));
            return;
        }
    }
    final ReportBuilder record = DataUploadController.getInstance().newRecordNow();
    // Without the checkbox the email is passed as null, so an address still in the field is not
    // sent.
    new FeedbackData((mailSelected) ? mEdtMail.getText().toString() : null,
          mEdtContent.getText().toString(), mailSelected).writeTo(record);
    boolean bResult = DataUploadController.getInstance().saveRecord(record);
    // The activity is closed whatever saveRecord() returned; only the thank-you toast depends on a
    // true result.
    getActivity().finish();
    if (bResult) {
        MessageDialogs.showFormattedLongToast(R.string.NCQA_FEEDBACK_THANK_YOU);
    }
}

//------------------------------------------------------------------------------
public final void updateSendEnabled() {
    // The send button depends only on the message text; the address is checked later, on click.
    mBtnSend.setEnabled(mEdtContent.getText().length() > 0);
    final boolean mailSelected = mCbxMail.isChecked();
    mTxtMail.setEnabled(mailSelected);
    mEdtMail.setEnabled(mailSelected);
}

//------------------------------------------------------------------------------
// State implementation
//------------------------------------------------------------------------------
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    getActivity().setTitle(R.string.NCQA_FEEDBACK_TOP_BAR_TITLE);
} // onCreate()

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.ncqa_pnl_frgmt_fbck, null);
    mEdtContent = (EditText) view.findViewById(R.id.ncqa_pnl_fbck_mEdtCont);
    mCbxMail = (CheckBox) view.findViewById(R.id.ncqa_pnl_fbck_mCbxMail);
    mTxtMail = (TextView) view.findViewById(R.id.ncqa_pnl_fbck_mTxtMail);
    mEdtMail = (EditText) view.findViewById(R.id.ncqa_pnl_fbck_mEdtMail);
    mBtnSend = (Button) view.findViewById(R.id.ncqa_pnl_fbck_mBtnSend);

    mEdtContent.addTextChangedListener(new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateSendEnabled();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    });

    mCbxMail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateSendEnabled();
        }
    });

    mBtnSend.setOnClickListener(new ClickCallback()  {
        @Override
        public void onClick() {
            onBtnSendClick();
        }
    });

    // Prefills the address saved in the shared config, then sets the initial enabled state, since
    // the listeners above only react to later changes.
    mEdtMail.setText(config.email.value);
    updateSendEnabled();

    /* Фейковый тач по полю ввода текста вскоре после создания layout. */
    Runnable delayedTask = new Runnable() {

        @Override
        public void run() {
            long curMillis = SystemClock.uptimeMillis();
            mEdtContent.dispatchTouchEvent(MotionEvent.obtain(
                  curMillis, curMillis, MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0));
            mEdtContent.dispatchTouchEvent(MotionEvent.obtain(
                  curMillis, curMillis, MotionEvent.ACTION_UP, 0.0f, 0.0f, 0));
        } // run

    };
    // The touch pair is posted on the main looper 100 ms later, once the layout exists; both
    // events carry the same timestamp and hit the field at (0, 0).
    new Handler(Looper.getMainLooper()).postDelayed(delayedTask, 100);

    return view;
} // onCreateView()

//------------------------------------------------------------------------------
//  Config class
//------------------------------------------------------------------------------
public static final class Config extends de.solravik.floq.ui.rate.Config {

    public final StringParam email = new StringParam();

    public Config() {
        super(NCQAuiPnlFrgmtFbck.class.getSimpleName());
        // The email parameter is bound before cnfRead() is called; config is static, so one
        // instance is built on class load and shared by every fragment.
        UrlBinder.bind(this, email, "NCQAuiPnlFrgmtFbck");
        cnfRead();
    } // constructor

} // Config class


} // NCQAuiPnlFrgmtFbck class
