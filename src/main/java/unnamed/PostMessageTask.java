/*
 * Runnable that delivers a posted message and its extras to the stub's TabsCallback when the
 * stub's main-thread Handler runs it.
 */
package unnamed;

import android.os.Bundle;

public class PostMessageTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final String message;
    public final Bundle extras;

    public PostMessageTask(final CustomTabsCallbackStub stub, String message, final Bundle extras) {
        this.stub = stub;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public void run() {
        this.stub.callback.onPostMessage(this.message, this.extras);
    }
}
