/*
 * Shows the signed-in account's id and user name, a checkbox for name visibility, a logout button
 * and a map link. onCreate obtains the AccountManager, and onCreateView inflates the views, wires
 * their clicks and calls updateAccountInfo. updateAccountInfo stores the first account of the
 * current accessor's type in account, and logout later removes that stored account. toggleUsage
 * sends the checkbox state from a background task; on failure it restores the box and also logs
 * out when the error is an AuthException. The fragment lifecycle runs onCreate before
 * onCreateView, so accountManager is set before updateAccountInfo reads it.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import de.solravik.floq.ui.R;

import fix.std.ui.act.FXAuiActSimpleFragment;

public final class AccountFragment extends FXAuiActSimpleFragment.ContentFragment {

    /**
     * String resource id whose text the map image's click handler opens as a URL through openUrl.
     */
    public static final int mapLinkTitle = R.string.NCQA_TAB_MAP_LINK_FLOQ_MAP;

    public AccountManager accountManager;
    public Account account;

    public static int getMapLinkTitle() { return mapLinkTitle; }

    public TextView uuidText;
    public TextView userText;
    public CheckBox usageCheckBox;

    /**
     * Resolves the string resource to text, parses it as a URI and starts an ACTION_VIEW activity
     * for it, so the resource text has to be a full URL.
     */
    public final void openUrl(final int resId) {
        final String url = getString(resId);
        final Intent taskFlowConfig = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));

        startActivity(taskFlowConfig);
    }

    public final void toggleUsage() {
        // The state is read after the click has already flipped the box, so checked is the value
        // to send and !checked is the value to restore on failure.
        final boolean checked = usageCheckBox.isChecked();
        // A non-cancelable progress dialog titled by the host activity blocks further input until
        // onPostExecute dismisses it.
        final ProgressDialog   dialog      = new ProgressDialog(getHostActivity());
        dialog.setCancelable(false);
        dialog.setMessage(getHostActivity().getTitle());
        dialog.show();
        new AsyncTask<Void, Void, Throwable>()
        {
            @Override
            public Throwable doInBackground(Void... params) {
                try {
                    FloqAuthAccessor.setNameVisible(checked);
                } catch (Throwable e1) {
                    // The failure is returned rather than thrown so that onPostExecute, which runs
                    // on the main thread, can react to it and touch the views.
                    return e1;
                }
                return null;
            }

            @Override
            public void onPostExecute(Throwable e1) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (null != e1) {
                    // An AuthException also signs the user out; the toast and the checkbox revert
                    // still follow.
                    if (e1 instanceof AuthException) {
                        logout();
                    }
                    MessageDialogs.showShortToast(e1.getMessage());
                    usageCheckBox.setChecked(!checked);
                }
            }
        }.execute();
    }

    public final void logout() {
        final ProgressDialog dialog = new ProgressDialog(getHostActivity());
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.NCQA_AUTH_LOGIN_BUTTON_LOGOUT_TEXT));
        dialog.show();
        // With a null handler, AccountManager runs the callback on the main thread, so the
        // callback may switch fragments and dismiss the dialog directly.
        accountManager.removeAccount(account, new AccountManagerCallback<Boolean>()
        {
            @Override
            public void run(AccountManagerFuture<Boolean> future) {
                // The login screen replaces this one only when no account of the current type
                // remains; otherwise the callback only dismisses the dialog.
                if (future.isDone() && accountManager
                    .getAccountsByType(AuthAccessorHolder.getInstance().getCurrent().getPackageName()).length == 0) {
                    getParentActivity().showContent(new LoginFragment());
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, null);
    }

    public final void updateAccountInfo() {

        Account[] accounts = accountManager.getAccountsByType(
                AuthAccessorHolder.getInstance().getCurrent().getPackageName());
        // Only the first account of the type is kept; with none, account becomes null and the user
        // name shows as an empty string.
        account = accounts.length == 0 ? null : accounts[0];
        uuidText.setText(getString(R.string.NCQA_AUTH_ACCOUNT_FLOQ_ID_TEXT, FloqController.getUuid()));
        userText.setText(getString(R.string.NCQA_AUTH_ACCOUNT_USERNAME_TEXT, account == null ? "" : account.name));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        final Activity act = getActivity();
        act.setTitle(R.string.NCQA_AUTH_ACCOUNT_TITLE);

        accountManager = AccountManager.get(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View content = inflater.inflate(R.layout.ncqa_pnl_frgmt_auth_account, null);

        uuidText = (TextView) content.findViewById(R.id.ncqa_auth_account_mTxtUUID);
        userText = (TextView) content.findViewById(R.id.ncqa_auth_account_mTxtUser);

        usageCheckBox = (CheckBox) content.findViewById(R.id.ncqa_auth_account_mCbxUsage);
        // The initial state comes from the stored visibility setting, not from a saved instance
        // state.
        usageCheckBox.setChecked(FloqAuthAccessor.isNameVisible());
        usageCheckBox.setOnClickListener(new ClickCallback()
        {
            @Override
            public void onClicked() {
                toggleUsage();
            }
        });

        final Button logout = (Button) content.findViewById(R.id.ncqa_auth_account_mBtnLogout);
        logout.setOnClickListener(new ClickCallback()
        {
            @Override
            public void onClicked() {
                logout();
            }
        });

        final ImageView mapLink = (ImageView) content.findViewById(R.id.ncqa_auth_account_mImgMap);
        mapLink.setOnClickListener(new ClickCallback()
        {
            @Override
            public void onClicked() {
                openUrl(getMapLinkTitle());
            }
        });

        // Called last, so the text views found above exist before their text is set.
        updateAccountInfo();
        return content;
    }
}
