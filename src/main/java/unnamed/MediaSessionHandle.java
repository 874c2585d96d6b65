/*
 * Binds a TabsService, a SessionCallback and a ComponentName together for later use. It exposes
 * the callback's binder and forwards dispatch calls to the session, always passing the callback as
 * the first argument.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public final class MediaSessionHandle {

    public final TabsService session;
    public final SessionCallback callback;
    public final ComponentName componentName;

    public MediaSessionHandle(TabsService session, SessionCallback callback, ComponentName name) {
        super();
        this.session = session;
        this.callback = callback;
        this.componentName = name;
    }

    public IBinder getBinder() {
        return callback.asBinder();
    }

    public ComponentName getComponentName() {
        return this.componentName;
    }

    /**
     * A RemoteException is swallowed and gives false, the same result as a remote false, so
     * callers cannot tell a failed call from a refusal.
     */
    public boolean dispatch(Uri uri, Bundle bundle, List<Bundle> bundles) {
        try {
            return this.session.dispatchUri(this.callback, uri, bundle, bundles);
        } catch (RemoteException e) {}
        return false;
    }

}
