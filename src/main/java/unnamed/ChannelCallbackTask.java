/*
 * Runnable that delivers a channel callback name and its extras to the stub's TabsCallback when
 * the stub's main-thread Handler runs it.
 */
package unnamed;

import android.os.Bundle;

public class ChannelCallbackTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final String channelName;
    public final Bundle extras;

    public ChannelCallbackTask(final CustomTabsCallbackStub stub, String channelName, final Bundle extras) {
        this.stub = stub;
        this.channelName = channelName;
        this.extras = extras;
    }

    @Override
    public void run() {
        this.stub.callback.onChannelCallback(this.channelName, this.extras);
    }
}
