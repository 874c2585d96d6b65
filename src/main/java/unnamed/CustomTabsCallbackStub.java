/*
 * Receives Custom Tabs session events through the SessionCallback binder stub and forwards each
 * one to a TabsCallback on the main thread. Every event method first drops the event when no
 * callback was given. Otherwise it wraps the arguments in the matching task class and posts that
 * task to a Handler. The callback therefore runs later on the main thread, not on the thread that
 * delivered the event.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class CustomTabsCallbackStub extends SessionCallback.Stub {
    public final TabsCallback callback;
    public Handler handler;
    
    public CustomTabsCallbackStub(final CustomTabsClient customTabsClient, final TabsCallback callback) {
        // Built on the main Looper whatever thread constructs the stub, so every posted task runs
        // on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }
    
    @Override
    public void onChannelCallback(final String s, final Bundle bundle) {
        // The callback is final, so once it is null here every event is dropped for the stub's
        // whole life.
        if (this.callback == null) {
            return;
        }
        this.handler.post(new ChannelCallbackTask(this, s, bundle));
    }
    
    @Override
    public void onRelationValidation(final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new RelationValidationTask(this, bundle));
    }
    
    @Override
    public void onExtraCallback(final int n, final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new ExtraCallbackTask(this, n, bundle));
    }
    
    @Override
    public void onPostMessage(final String s, final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new PostMessageTask(this, s, bundle));
    }
    
    @Override
    public void onNavigationEvent(final int n, final Uri uri, final boolean b, final Bundle bundle) {
        if (this.callback == null) {
            return;
        }
        this.handler.post(new NavigationEventTask(this, n, uri, b, bundle));
    }
}
