/*
 * Gives every SignInCallbacks.Stub callback shown here an empty body, so sign-in, revoke,
 * disconnect and auth results delivered to this object are ignored.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class NoOpCallbacks extends SignInCallbacks.Stub {

    @Override
    public void onSignInResult(Status status, GoogleSignInAccount googleSignInAccount) {

    }

    @Override
    public void onRevokeAccessComplete(Status status) {

    }

    @Override
    public void onSignInComplete(ConnectionResult bundleable, ResultInfo resultInfo) {

    }

    @Override
    public void onDisconnectComplete(Status status) {

    }

    @Override
    public void onAuthResult(ParcelableResult result) {
    }
}
