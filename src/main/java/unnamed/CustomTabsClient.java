/*
 * Wraps a Custom Tabs service binder and its component name, and offers binding, session creation
 * and warm-up.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

public class CustomTabsClient {
    public final TabsService mService;
    public final ComponentName mName;
    
    public CustomTabsClient(final TabsService mService, final ComponentName mName) {
        this.mService = mService;
        this.mName = mName;
    }
    
    /**
     * With a null or empty package name no package is set, so the intent names only the action and
     * any service handling it may match. The method returns whatever bindService returns.
     */
    public static boolean bindCustomTabsService(final Context context, final String s, final ConnectedServiceConnection connectedServiceConnection) {
        final Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(s)) {
            intent.setPackage(s);
        }
        // BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY
        return context.bindService(intent, connectedServiceConnection, 33);
    }
    
    public MediaSessionHandle newSession(final TabsCallback callback) {
        // The stub is created before the service is asked, and it is only kept if the service
        // accepts it.
        final CustomTabsCallbackStub customTabsCallbackStub = new CustomTabsCallbackStub(this, callback);
        try {
            // A refusal and a RemoteException both give null, so callers cannot tell them apart.
            if (!this.mService.newSession(customTabsCallbackStub)) {
                return null;
            }
        }
        catch (RemoteException ex) {
            return null;
        }
        return new MediaSessionHandle(this.mService, customTabsCallbackStub, this.mName);
    }
    
    public boolean warmup(final long n) {
        try {
            // A RemoteException is reported as false, the same as a refusal by the service.
            return this.mService.warmup(n);
        }
        catch (RemoteException ex) {
            return false;
        }
    }
}
