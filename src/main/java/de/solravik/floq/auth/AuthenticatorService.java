/*
 * Account authenticator service: each bind creates a new AccountAuthenticator and returns its
 * binder.
 */
package de.solravik.floq.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AccountAuthenticator;

public class AuthenticatorService extends Service {

    @Override
    public IBinder onBind( final Intent intent ) {
        return new AccountAuthenticator( this ).getIBinder();
    }
}
