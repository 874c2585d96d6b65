// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries (the API client builder of play-services-base, under other method names).
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ApiSpec {
    public interface Client {
    }

    public abstract static class ClientBuilder {
        public abstract Client createClient(Context context, Looper looper, ClientAttributes attributes, Object options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener);
    }
}
