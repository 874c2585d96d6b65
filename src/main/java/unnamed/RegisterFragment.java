package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import de.solravik.floq.ui.R;

import fix.std.ui.act.FXAuiActSimpleFragment;

/** Sign-up for a community account; a good sign-up logs in and shows the account. */
public final class RegisterFragment extends FXAuiActSimpleFragment.ContentFragment {
    public EditText userField;
    public EditText mailField;
    public EditText passField;
    public EditText pass2Field;
    public CheckBox usageBox;
    public Button registerButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.NCQA_AUTH_REGIST_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        userField = field(form, R.string.NCQA_AUTH_REGIST_USER_HINT, InputType.TYPE_CLASS_TEXT);
        mailField = field(form, R.string.NCQA_AUTH_REGIST_MAIL_HINT, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        passField = field(form, R.string.NCQA_AUTH_REGIST_PASS_HINT, InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        pass2Field = field(form, R.string.NCQA_AUTH_REGIST_PASS2_HINT, InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        usageBox = new CheckBox(getContext());
        usageBox.setText(R.string.NCQA_AUTH_REGIST_USAGE_TEXT);
        form.addView(usageBox);
        registerButton = new Button(getContext());
        registerButton.setText(R.string.NCQA_AUTH_REGIST_BUTTON_REGISTER_TEXT);
        registerButton.setOnClickListener(new ClickCallback() {
            @Override
            public void onClicked() {
                attemptRegister();
            }
        });
        form.addView(registerButton);
        return form;
    }

    public EditText field(LinearLayout form, int hintId, int inputType) {
        EditText edit = new EditText(getContext());
        edit.setHint(hintId);
        edit.setInputType(inputType);
        form.addView(edit);
        return edit;
    }

    public void attemptRegister() {
        final String user = userField.getText().toString();
        final String mail = mailField.getText().toString();
        final String pass = passField.getText().toString();
        final boolean showName = usageBox.isChecked();
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            MessageDialogs.showLongToast(getString(R.string.NCQA_AUTH_REGIST_EMAIL_INVALID));
            return;
        }
        if (!pass.equals(pass2Field.getText().toString())) {
            MessageDialogs.showLongToast(getString(R.string.NCQA_AUTH_REGIST_PASS_NOT_EQUIVALENT));
            return;
        }
        registerButton.setEnabled(false);
        new AsyncTask<Void, Void, Throwable>() {
            @Override
            public Throwable doInBackground(Void... params) {
                try {
                    AuthAccessorHolder.getInstance().getCurrent().register(user, mail, user, pass, showName);
                    return null;
                } catch (Throwable t) {
                    return t;
                }
            }

            @Override
            public void onPostExecute(Throwable error) {
                registerButton.setEnabled(true);
                if (error == null) getParentActivity().showContent(new AccountFragment());
                else MessageDialogs.showLongToast(error.getMessage());
            }
        }.execute();
    }
}
