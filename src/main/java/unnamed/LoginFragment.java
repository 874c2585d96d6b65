/*
 * Runs the login screen. It wires the user and password fields and three buttons, checks that both
 * fields are filled, then logs in through the current auth accessor on a background task. On
 * success it switches to the account screen. On resume it jumps there directly when an account and
 * a token already exist. The options menu adds a share entry that opens the system share chooser.
 */
package unnamed;

import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.solravik.floq.ui.R;

import fix.std.ui.act.FXAuiActSimpleFragment;

public final class LoginFragment extends FXAuiActSimpleFragment.ContentFragment
{
  public Button loginButton, registerButton, newPasswordButton;
  public SubMenu shareMenu;
  public EditText userField, passField;


  public final void attemptLogin()
  {
    // The checks short-circuit: an empty user field shows its toast and the password is not
    // checked, so at most one toast appears per attempt.
    if (!validateNotEmpty(userField) && !validateNotEmpty(passField)) {
      // Hiding the keyboard is best effort; any failure, such as having no focused view, is
      // swallowed and the login still goes ahead.
      try{
        ((InputMethodManager)getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                   .hideSoftInputFromWindow(getHostActivity().getCurrentFocus().getWindowToken(), 0);
      }
      catch(Throwable err){

      }

      submitLogin();

    }
  }

  /**
   * Returns true when the field is empty, after a toast built from the field's hint; false means
   * it has text.
   */
  public final boolean validateNotEmpty(EditText text) {
    if (CommonUtils.isEmptySequence(text.getText())) {
      MessageDialogs.showLongToast(getString(R.string.NCQA_AUTH_EMPTY, text.getHint()));
      return true;
    }
    return false;
  }

  /**
   * Always returns true so the menu click counts as handled.
   */
  public final boolean shareApp(){
    Intent resShareIntent = new Intent(Intent.ACTION_SEND);
    resShareIntent.setType("text/plain");

    String title = StringResources.getString(R.string.NCQA_AUTH_SHARE_MSG);
    resShareIntent.putExtra(Intent.EXTRA_SUBJECT, title);

    String strShareMessage = StringResources.getString(R.string.NCQA_AUTH_SHARE_URL);
    resShareIntent.putExtra(Intent.EXTRA_TEXT, strShareMessage);
    String strShareTitle = StringResources.getString(R.string.NCQA_UI_TOOLS_SHARE_DLG_TIT);
    getActivity().startActivity(Intent.createChooser(resShareIntent, strShareTitle));
    return true;
  }

  public final void submitLogin(){
    // Not cancellable, so it stays up until onPostExecute dismisses it.
    final ProgressDialog loginStatus = new ProgressDialog(getHostActivity());
    loginStatus.setCancelable(false);
    loginStatus.setMessage(getHostActivity().getTitle());
    loginStatus.show();

    new AsyncTask<Void, Void, Throwable>() {
      @Override
      public Throwable doInBackground(Void... params) {
        // Runs off the UI thread; any throwable from login is returned as the result instead of
        // being thrown, and null means success.
        try {
          AuthAccessorHolder.getInstance().getCurrent().login(userField.getText().toString(), passField.getText().toString());
        } catch (Throwable throwable) {
          return throwable;
        }

        return null;
      }

      @Override
      public void onPostExecute(final Throwable throwable) {

        if(loginStatus.isShowing()) {
          loginStatus.dismiss();
        }

        if (throwable == null) {
          getParentActivity().showContent(new AccountFragment());
        } else {
          MessageDialogs.showLongToast(throwable.getMessage());
        }
      }
    }.execute();

  }

  public final boolean handleEditorAction(int id) {
    // Only the keyboard's Done action triggers a login; returning false for other actions leaves
    // them to the default handling.
    if (id == EditorInfo.IME_ACTION_DONE) {
      attemptLogin();
      return true;
    }
    return false;
  }

  public final void openForgotPassword(){
    Uri uri = Uri.parse("https://www.service.example/passwort-vergessen");
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  public final void openRegister(){
    getParentActivity().showContent(new RegisterFragment());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);
    getActivity().setTitle(R.string.NCQA_AUTH_LOGIN_TITLE);
  }
  
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    shareMenu = DialogTracker.addSubMenu(menu, R.string.NCQA_SPEEDTEST_RATE_MENU_SHARE,
        StringResources.getDrawable(R.drawable.fxa_menu_share_holo_light));
    final MenuItem miShare = DialogTracker.addItem(shareMenu, R.string.NCQA_AUTH_SHARE);
    miShare.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
    {
      @Override
      public boolean onMenuItemClick(MenuItem item)
      {
        return shareApp();
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflated without a parent; the views are kept in fields for the click and editor handlers.
    final View ret = inflater.inflate(R.layout.ncqa_pnl_frgmt_auth_login, null);
    userField = (EditText) ret.findViewById(R.id.ncqa_auth_login_mEdtUser);
    passField = (EditText) ret.findViewById(R.id.ncqa_auth_login_mEdtPass);
    loginButton = (Button) ret.findViewById(R.id.ncqa_auth_login_mBtnLogin);
    registerButton = (Button) ret.findViewById(R.id.ncqa_auth_login_mBtnRegist);
    newPasswordButton = (Button) ret.findViewById(R.id.ncqa_auth_login_mBtnNewPass);


    loginButton.setOnClickListener(new ClickCallback() {
      @Override
      public void onClick() {
        attemptLogin();
      }
    });

    registerButton.setOnClickListener(new ClickCallback() {
      @Override
      public void onClick() {
        openRegister();
      }
    });

    newPasswordButton.setOnClickListener(new ClickCallback() {
      @Override
      public void onClick() {
        openForgotPassword();
      }
    });

    passField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        return handleEditorAction(id);
      }
    });

    return ret;
  }

  @Override
  public void onResume(){
    super.onResume();

    // Needs both an account of the type named by the current accessor's package name and a
    // non-null token.
    if(AccountManager.get(getHostActivity()).getAccountsByType(AuthAccessorHolder.getInstance().getCurrent().getPackageName()).length > 0
      && AuthAccessorHolder.getInstance().getCurrent().getToken() != null) {
      getParentActivity().showContent(new AccountFragment());
    }
  }

}
