/*
 * Supplies no touch counters: each call returns an already completed future holding null.
 */
package unnamed;

import androidx.annotation.Keep;

import android.content.Context;

@Keep
public final class NullProvider implements DataProvider {
    @Override
    public final ListenableFuture<TouchCounters> provide(Context context) {
        return FutureHelper.immediateFuture(null);
    }
}
