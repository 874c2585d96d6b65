/*
 * Runnable that carries one navigation event, with its event code, URI, from-cache flag and
 * extras. It delivers them unchanged to the stub's TabsCallback when run on the stub's main-thread
 * Handler.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public class NavigationEventTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int navigationEvent;
    public final Uri uri;
    public final boolean fromCache;
    public final Bundle extras;

    public NavigationEventTask(final CustomTabsCallbackStub stub, final int n, final Uri uri, final boolean b, final Bundle bundle) {
        this.stub = stub;
        this.navigationEvent = n;
        this.uri = uri;
        this.fromCache = b;
        this.extras = bundle;
    }

    @Override
    public void run() {
        this.stub.callback.onNavigationEvent(this.navigationEvent, this.uri, this.fromCache, this.extras);
    }
}
