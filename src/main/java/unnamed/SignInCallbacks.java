/*
 * Binder callback interface for sign-in results; the nested Stub unpacks incoming transactions and
 * calls the matching method.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
	void onSignInComplete(ConnectionResult bundle, ResultInfo resultInfo);

	void onDisconnectComplete(Status status);

	void onAuthResult(ParcelableResult accountMigrationResult);

	void onSignInResult(Status status, GoogleSignInAccount googleSignInAccount);

	void onRevokeAccessComplete(Status status);

	abstract class Stub extends BinderStub implements SignInCallbacks {

		public Stub() {
			super("com.google.android.gms.signin.internal.ISignInCallbacks");
		}

		/**
		 * Each handled code reads its arguments in the order the sender wrote them: 8 goes to
		 * onAuthResult, 7 to onSignInResult, 6 to onDisconnectComplete, 4 to
		 * onRevokeAccessComplete and 3 to onSignInComplete.
		 */
		@Override
		public boolean dispatchTransaction(int what, Parcel in, Parcel out, int flags) {
			switch (what) {
				case 8:
					this.onAuthResult(ParcelHelper.readParcelable(in, ParcelableResult.CREATOR));
					break;
				case 7:
					this.onSignInResult(ParcelHelper.readParcelable(in, Status.CREATOR), ParcelHelper.readParcelable(in, GoogleSignInAccount.CREATOR));
					break;
				case 6:
					this.onDisconnectComplete(ParcelHelper.readParcelable(in, Status.CREATOR));
					break;
				case 4:
					this.onRevokeAccessComplete(ParcelHelper.readParcelable(in, Status.CREATOR));
					break;
				case 3:
					this.onSignInComplete(ParcelHelper.readParcelable(in, ConnectionResult.CREATOR), ParcelHelper.readParcelable(in, ResultInfo.CREATOR));
					break;
				// Any other code, such as 5, returns false without writing to the reply.
				default:
					return false;
			}
			// Handled calls write the no-exception marker so the caller can read the reply
			// successfully.
			out.writeNoException();
			return true;
		}
	}
}
