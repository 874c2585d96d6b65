package unnamed;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/** The TLS context of the app's server connections (the platform's trusted certificates). */
public final class NetworkContext {
    public static SSLContext context;

    public static SSLContext createSslContext() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(null, null, null);
        return c;
    }

    public static synchronized SSLContext getSslContext() throws NoSuchAlgorithmException, KeyManagementException {
        if (context == null)
            context = createSslContext();
        return context;
    }

    public static SSLContext getContext() throws NoSuchAlgorithmException, KeyManagementException {
        return getSslContext();
    }
}
