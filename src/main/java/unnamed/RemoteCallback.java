/*
 * Binder interface with a single no-argument event callback.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
    void onEvent();
}
