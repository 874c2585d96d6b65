// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries (the sign-in client; the Play services device service it binds to is absent here).
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientImpl implements ApiSpec.Client {
    public final Context context;
    public final Looper looper;
    public final boolean requiresSignIn;
    public final ClientAttributes attributes;
    public final ClientOptions options;
    public final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    public final GoogleApiClient.OnConnectionFailedListener failedListener;

    public ClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientAttributes attributes, ClientOptions options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.requiresSignIn = requiresSignIn;
        this.attributes = attributes;
        this.options = options;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }
}
