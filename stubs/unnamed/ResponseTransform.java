// Stand-in for the ads SDK's HTTP answer parser step, which can't be had here: play-services-ads is not served.
package unnamed;

import java.io.ByteArrayInputStream;

public final class ResponseTransform {
    public final Codec codec;

    public ResponseTransform(VolleyRequester requester, Codec codec) {
        this.codec = codec;
    }

    public Object apply(Object response) {
        return codec.parse(new ByteArrayInputStream(((HttpResult) response).body));
    }
}
