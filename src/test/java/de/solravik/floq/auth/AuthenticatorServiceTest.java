package de.solravik.floq.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountAuthenticator;

/** The app's account authenticator: declared for its account type, bound, and serving tokens. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorServiceTest {
    static final String TYPE = "de.solravik.floq";

    @Test
    public void servesTheAppAccountType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(bind, PackageManager.GET_META_DATA);
        assertEquals(AuthenticatorService.class.getName(), info.serviceInfo.name);
        XmlResourceParser xml = info.serviceInfo.loadXmlMetaData(app.getPackageManager(), AccountManager.AUTHENTICATOR_META_DATA_NAME);
        while (xml.getEventType() != XmlResourceParser.START_TAG) {
            xml.next();
        }
        assertEquals(TYPE, xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"));

        IBinder binder = Robolectric.buildService(AuthenticatorService.class).create().get().onBind(bind);
        assertEquals("android.accounts.IAccountAuthenticator", binder.getInterfaceDescriptor());

        AccountManager accounts = AccountManager.get(app);
        Account account = new Account("user", TYPE);
        accounts.addAccountExplicitly(account, "secret", null);
        accounts.setAuthToken(account, "access", "token-1");
        Bundle result = new AccountAuthenticator(app).getAuthToken(null, account, "access", null);
        assertEquals("token-1", result.getString(AccountManager.KEY_AUTHTOKEN));
        assertNotNull(new AccountAuthenticator(app).getAuthToken(null, account, "other", null));
    }
}
