// Stand-in for the Play services client base (obfuscated ads SDK name), which can't be had here: internal to play-services-basement.
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public abstract class ev {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final a_2 connectionCallbacks;
    public final b failedListener;
    /** Set once the device service is bound; it never is here, as the Play services device service is absent. */
    public IInterface service;

    public ev(Context context, Looper looper, int serviceId, a_2 connectionCallbacks, b failedListener, String realClientName) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    /** The service interface descriptor. */
    public abstract String d();

    /** The service interface for a bound binder. */
    public abstract IInterface i(IBinder binder);

    /** The action that starts the service. */
    public abstract String v();

    public final IInterface J() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    public interface a_2 {
    }

    public interface b {
        void S(ConnectionResult result);
    }
}
