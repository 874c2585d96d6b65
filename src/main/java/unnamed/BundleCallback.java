/*
 * Declares one callback that receives a Bundle when something is created.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {

    void onCreated(Bundle bundle);

}
