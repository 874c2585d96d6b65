/*
 * Binder interface that builds an overlay delegate from overlay options.
 */
package unnamed;

import android.os.IInterface;

public interface OverlayFactory extends IInterface {
    OverlayDelegate createDelegate(OverlayOptions overlayOptions);
}
