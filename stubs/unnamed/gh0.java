// Stand-in for the ads SDK's HTTP stack (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class gh0 {
    /** Method 1 is POST, any other GET. */
    public HttpResult a(NetworkRequest<?> request) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            c.setConnectTimeout(request.getTimeoutMs());
            c.setReadTimeout(request.getTimeoutMs());
            c.setRequestMethod(request.getMethod() == 1 ? "POST" : "GET");
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
            byte[] body = request.getBody();
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = c.getResponseCode();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            if (in != null) {
                try (InputStream i = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = i.read(buffer)) > 0; ) {
                        data.write(buffer, 0, n);
                    }
                }
            }
            List<HttpHeader> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                if (h.getKey() != null) {
                    for (String v : h.getValue()) {
                        headers.add(new HttpHeader(h.getKey(), v));
                    }
                }
            }
            return new HttpResult(status, data.toByteArray(), false, 0L, headers);
        } finally {
            c.disconnect();
        }
    }
}
