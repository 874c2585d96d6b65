/*
 * IInterface callback for receiving text messages and a closed notice.
 */
package unnamed;

import android.os.IInterface;

public interface StatusListener extends IInterface {
    void onMessage(String message);

    void onClosed();
}
