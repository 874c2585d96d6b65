/*
 * Base for token-based login: subclasses provide authenticate and fetchToken, while this class
 * keeps the current token, stores the refresh token in its Config store and registers the account
 * with Android's AccountManager. login sets the token before calling saveAccount, which reads it.
 * refresh only works once a refresh token has been stored.
 */
package de.solravik.floq.auth;

import android.accounts.Account;
import android.accounts.AccountManager;

import fix.std.appl.FXAapplication;

import unnamed.AuthAccessor;
import unnamed.AuthToken;
import unnamed.PreferenceHost;
import unnamed.StringParam;
import unnamed.UrlBinder;

public abstract class AuthAccessorBaseA implements AuthAccessor {

    public abstract AuthToken fetchToken( final String refreshToken );

    public abstract AuthToken authenticate( final String user, final String pwd );

    /**
     * Null until login or a successful refresh assigns it, so getToken returns null before then.
     */
    public AuthToken token;

    public final Config getConfig() { return config; }

    public static final class Config extends PreferenceHost {

        public final StringParam _mRefresh = new StringParam();

        public Config() {
            super( AuthAccessorBaseA.class.getSimpleName() );
            UrlBinder.bind( this, _mRefresh, "REFRESH_TOKEN" );
            cnfRead();
        }
    }

    public final Config config = new Config();

    public final boolean refresh() {
        // Returns false without making a call when no refresh token is stored.
        if( config._mRefresh.isEmpty() ) { return false; }
        token = fetchToken( config._mRefresh.value );
        // The new refresh token replaces the old one, and writeAll persists it.
        config._mRefresh.setFromString( token.getRefreshToken() );
        PreferenceHost.writeAll();
        return true;
    }

    @Override
    public final AuthToken getToken() {
        return token;
    }

    @Override
    public final void login( final String user, final String pwd ) {
        token = authenticate( user, pwd );
        config._mRefresh.setFromString( token.getRefreshToken() );
        saveAccount( user, pwd );
        PreferenceHost.writeAll();
    }

    public final void saveAccount( final String user, final String pwd ) {
        final AccountManager accMgr = AccountManager.get( FXAapplication.getInstance() );
        final Account authAcc = new Account( user, getPackageName() );
        accMgr.addAccountExplicitly( authAcc, pwd, null );

        // The token type is the name of getAuthMode(), and the account type is getPackageName().
        accMgr.setAuthToken( authAcc, getAuthMode().name(), token.getAccessToken() );

        accMgr.setUserData( authAcc, "authAccount", user );
        accMgr.setUserData( authAcc, "accountType", getPackageName() );
        accMgr.setUserData( authAcc, "authtoken", token.getAccessToken() );
    }

}
