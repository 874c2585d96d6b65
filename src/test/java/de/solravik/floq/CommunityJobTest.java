package de.solravik.floq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.solravik.floq.ui.R;
import fix.std.ui.act.FXAuiActSimpleFragment;
import unnamed.AccountFragment;
import unnamed.FloqController;
import unnamed.LoginFragment;
import unnamed.MessageDialogs;
import unnamed.RegisterFragment;

/**
 * The community account and the contract data, hidden in this app's drawer, through their own methods: the community screen
 * (register, the account with the FLOQ ID, log out, log in again) and the contract dialog.
 */
public class CommunityJobTest extends HomeScreenJob {
    static android.view.View content(FXAuiActSimpleFragment screen) {
        return screen.getSupportFragmentManager().findFragmentById(1).getView();
    }

    @Test
    public void registerAccountLogoutLoginContract() throws Exception {
        NCQAfqActivity home = StartApp.home();
        home.showCommunity();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginFragment.class.getName(), intent.getStringExtra("FXAuiActSimpleFragment"));
        FXAuiActSimpleFragment screen = Robolectric.buildActivity(FXAuiActSimpleFragment.class, intent).setup().get();
        StartApp.until(() -> screen.findViewById(R.id.ncqa_auth_login_mBtnRegist) != null);
        screen.findViewById(R.id.ncqa_auth_login_mBtnRegist).performClick();
        StartApp.until(() -> screen.getSupportFragmentManager().findFragmentById(1) instanceof RegisterFragment);

        RegisterFragment form = (RegisterFragment) screen.getSupportFragmentManager().findFragmentById(1);
        form.userField.setText("erika");
        form.mailField.setText("erika@example.org");
        form.passField.setText("secret");
        form.pass2Field.setText("secret");
        form.usageBox.setChecked(true);
        form.registerButton.performClick();
        assertTrue("account shown", StartApp.until(() -> screen.getSupportFragmentManager().findFragmentById(1) instanceof AccountFragment
                && content(screen) != null));
        String account = StartApp.texts(content(screen));
        assertTrue(account, account.contains(FloqController.getUuid()) && account.contains("erika"));
        assertTrue(((CheckBox) content(screen).findViewById(R.id.ncqa_auth_account_mCbxUsage)).isChecked());
        assertEquals(1, AccountManager.get(screen).getAccountsByType("de.solravik.floq").length);

        content(screen).findViewById(R.id.ncqa_auth_account_mBtnLogout).performClick();
        assertTrue("logged out", StartApp.until(() -> screen.getSupportFragmentManager().findFragmentById(1) instanceof LoginFragment
                && content(screen) != null));
        assertEquals(0, AccountManager.get(screen).getAccountsByType("de.solravik.floq").length);

        ((android.widget.EditText) screen.findViewById(R.id.ncqa_auth_login_mEdtUser)).setText("erika");
        ((android.widget.EditText) screen.findViewById(R.id.ncqa_auth_login_mEdtPass)).setText("secret");
        screen.findViewById(R.id.ncqa_auth_login_mBtnLogin).performClick();
        assertTrue("logged in", StartApp.until(() -> screen.getSupportFragmentManager().findFragmentById(1) instanceof AccountFragment));

        home.showContract();
        StartApp.until(() -> MessageDialogs.currentDialog != null && MessageDialogs.currentDialog.dialog.isShowing());
        String contract = StartApp.texts(MessageDialogs.currentDialog.dialog.getWindow().getDecorView());
        assertTrue(contract, contract.contains(home.getString(R.string.NCQA_HOME_MENU_Contract)) && contract.contains(home.getString(R.string.NCQA_DLG_CONTRACT_HEADER)));
    }
}
