// Stand-in for the ads SDK's network (Volley's BasicNetwork, obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

import java.io.IOException;

public class d80 {
    public final gh0 stack;

    public d80(gh0 stack) {
        this.stack = stack;
    }

    public HttpResult a(NetworkRequest<?> request) throws BaseTask {
        try {
            HttpResult result = stack.a(request);
            if (result.statusCode < 200 || result.statusCode > 299) {
                throw new BaseTask(new IOException("HTTP " + result.statusCode));
            }
            return result;
        } catch (IOException e) {
            throw new BaseTask(e);
        }
    }
}
