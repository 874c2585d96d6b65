/*
 * Binder interface with two no-argument calls, initialize and release.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallbacks extends IInterface {
    void initialize();
    void release();
}
