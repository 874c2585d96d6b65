// Stand-in for the ads SDK's string request (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class eb0 extends NetworkRequest<String> {
    public final ResponseFuture<String> future;
    public final byte[] postData;
    public final Map<String, String> headers;

    public eb0(VolleyRequester requester, int method, String url, ResponseFuture<String> future, LoadErrorListener error,
               byte[] postData, Map<String, String> headers, DebugLogFlags debug) {
        super(method, url, error);
        this.future = future;
        this.postData = postData;
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers == null ? super.getHeaders() : headers;
    }

    @Override
    public byte[] getBody() {
        return postData;
    }

    @Override
    public RequestResult<String> parseNetworkResponse(HttpResult response) {
        return new RequestResult<>(new String(response.body, StandardCharsets.UTF_8), null);
    }

    @Override
    public void deliverResult(String result) {
        future.complete(result);
    }
}
