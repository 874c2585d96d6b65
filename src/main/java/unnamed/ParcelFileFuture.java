/*
 * A future for a ParcelFileDescriptor that reports its cancellation to the owning
 * ConnectionManager.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class ParcelFileFuture extends AdIdCallback<ParcelFileDescriptor> {

    public final ConnectionManager owner;

    public ParcelFileFuture(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is notified before the base cancel runs, even when that cancel then returns
        // false.
        ConnectionManager.onFutureCancel(this.owner);

        return super.cancel(mayInterruptIfRunning);
    }
}
