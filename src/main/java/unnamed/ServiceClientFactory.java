/*
 * Builds the API client, treating null options as ClientOptions.DEFAULT and passing context,
 * looper, attributes and both listeners on to ClientImpl.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientFactory extends ApiSpec.ClientBuilder {
    @Override
    public final ApiSpec.Client createClient(Context context, Looper looper, ClientAttributes clientAttributes, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException if obj is a non-null object that is not
        // ClientOptions.
        ClientOptions options = (ClientOptions) obj;
        if (options == null) {
            options = ClientOptions.DEFAULT;
        }
        return new ClientImpl(context, looper, true, clientAttributes, options, connectionCallbacks, onConnectionFailedListener);
    }
}
