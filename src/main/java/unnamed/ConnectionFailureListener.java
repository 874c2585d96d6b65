/*
 * Completes the given AdIdCallback with a RuntimeException when S is called with a
 * ConnectionResult, holding the lock that ConnectionManager.getLock returns for the owner.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureListener implements ev.b {
    public final ConnectionManager owner;
    public final AdIdCallback completer;
    
    public ConnectionFailureListener(final ConnectionManager owner, final AdIdCallback completer) {
        super();
        this.owner = owner;
        this.completer = completer;
    }
    
    @Override
    public final void S(final ConnectionResult result) {
        synchronized (ConnectionManager.getLock(this.owner)) {
            // The ConnectionResult is not inspected, so every failure gets the same message.
            this.completer.setException(new RuntimeException("Connection failed."));
        }
    }
}
