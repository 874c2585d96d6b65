// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/** Builds the native ad of a request; no ad server answers here, so the answer is "no ad". */
public class QueryConfig implements Callable<AdResponse> {
    private final AdRequestContext request;

    public QueryConfig(Context context, NativeAdRequest nativeRequest, VolleyRequester requester, AdContext adContext, AdRequestContext request, AdSettings settings) {
        this.request = request;
    }

    @Override
    public AdResponse call() {
        return new AdResponse(request, null, null, null, null, null, null, null);
    }
}
