/*
 * Gives marker wrappers value equality by asking the remote delegate, so two wrappers around
 * different delegate objects can still compare equal and hash alike. Remote failures surface as
 * the unchecked RemoteFailure, because equals and hashCode cannot declare RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class MarkerIdentity {
    public final MarkerDelegate delegate;

    public MarkerIdentity(MarkerDelegate delegate) {
        // Rejects a null delegate at construction, so equals and hashCode never meet one.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MarkerIdentity)) {
            return false;
        } else {
            try {
                // Equality is decided by the remote side, not by comparing references.
                return delegate.equalsRemote(((MarkerIdentity) obj).delegate);
            } catch (RemoteException e) {
                throw new RemoteFailure(e);
            }
        }
    }

    @Override
    public final int hashCode() {
        try {
            return delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }
}
