/*
 * Runnable that hands an extra-callback code and its extras to the stub's TabsCallback when the
 * stub's main-thread Handler runs it.
 */
package unnamed;

import android.os.Bundle;

public class ExtraCallbackTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int code;
    public final Bundle extras;

    public ExtraCallbackTask(final CustomTabsCallbackStub stub, final int code, final Bundle extras) {
        this.stub = stub;
        this.code = code;
        this.extras = extras;
    }

    @Override
    public void run() {
        this.stub.callback.onExtraCallback(this.code, this.extras);
    }
}
