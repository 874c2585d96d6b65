/*
 * Account client for an OAuth2-style HTTPS service using form-encoded POSTs: it signs users up,
 * exchanges a username and password or a stored refresh token for an AuthToken, and sends profile
 * updates. Every request goes through postForm, which sets a per-request SSL socket factory, 10
 * second timeouts and a UTF-8 form body. Responses are read from the error stream when there is
 * one, otherwise from the input stream; non-200 replies become an AuthException built from the
 * JSON error and error_description fields, and other failures become a plain Exception carrying
 * the HTTP status message. The static helpers act only when the holder's current accessor is an
 * instance of this class.
 */
package unnamed;

import de.solravik.floq.auth.AuthAccessorBaseA;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class FloqAuthAccessor extends AuthAccessorBaseA {

    /**
     * Shared form fields; the client id and secret pair goes with every request, and the two grant
     * types select password login or refresh.
     */
    public static final KeyValuePair<String, String> CLIENT_ID_PARAM = KeyValuePair.of("client_id", "YOUR_CLIENT_ID");
    public static final KeyValuePair<String, String> PROVIDER_PARAM = KeyValuePair.of("provider", "floq");
    public static final KeyValuePair<String, String> PASSWORD_GRANT = KeyValuePair.of("grant_type", "password");
    public static final KeyValuePair<String, String> REFRESH_GRANT = KeyValuePair.of("grant_type", "refresh_token");
    public static final KeyValuePair<String, String> CLIENT_SECRET_PARAM = KeyValuePair.of("client_secret", "YOUR_CLIENT_SECRET");

    /**
     * The show-name flag, defaulting to true; the constructor binds it to the FLAG_SHOW_NAME
     * config key before reading the config, so a stored value replaces the default.
     */
    public final BooleanParameter settings = new BooleanParameter(true);

    public FloqAuthAccessor() {
        SwitchPrefDelegate.createWithKey(this.getConfig(), this.settings, "FLAG_SHOW_NAME");
        this.getConfig().cnfRead();
        // The token refresh runs off the constructing thread; any Throwable it raises is logged
        // and goes no further.
        Thread authThread = new Thread("AuthAccessorFloq") {
            @Override
            public void run() {
                try {
                    FloqAuthAccessor.this.refresh();
                } catch (Throwable exception) {
                    Logger2.errorException("AuthAccessorFloq", exception);
                }
            }
        };
        authThread.start();
    }

    public static boolean isNameVisible() {
        AuthAccessorHolder holder = AuthAccessorHolder.getInstance();
        AuthAccessor current = holder.getCurrent();
        // Returns false, not the default true, when no accessor of this class is current.
        if (!(current instanceof FloqAuthAccessor)) {
            return false;
        }
        FloqAuthAccessor accessor = (FloqAuthAccessor) current;
        return accessor.settings.value;
    }

    public static void setNameVisible(boolean visible) {
        AuthAccessor current = AuthAccessorHolder.getInstance().getCurrent();
        if (!(current instanceof FloqAuthAccessor)) {
            return;
        }
        FloqAuthAccessor floqAccessor = (FloqAuthAccessor) current;
        // Nothing is sent without a token; the server update runs before PreferenceHost.writeAll,
        // so an update failure propagates and skips the write.
        AuthToken session = floqAccessor.getToken();
        if (session == null) {
            return;
        }
        floqAccessor.updateVisibility(visible);
        PreferenceHost.writeAll();
    }

    public void setShowName(boolean showName) {
        // Changes only the local flag; nothing is sent to the server here.
        this.settings.setValue(showName);
    }

    @Override
    public String getPackageName() {
        return "de.solravik.floq";
    }

    @Override
    public AuthAccessor.Mode getAuthMode() {
        return AuthAccessor.Mode.full;
    }

    @Override
    public void register(String name, String email, String username, String password, boolean showName) {
        try {
            HttpsURLConnection urlConnection = this.postForm(
                    "https://www.auth-service.example/oauth2/signup.php",
                    new ImmutableList<KeyValuePair<String, String>>(new KeyValuePair[] {
                            CLIENT_ID_PARAM, CLIENT_SECRET_PARAM, KeyValuePair.of("username", username),
                            KeyValuePair.of("password", password), KeyValuePair.of("name", name), KeyValuePair.of("email", email),
                            KeyValuePair.of("show_name", showName ? "1" : "0")
                    }));
            String stateMessage = urlConnection.getResponseMessage();
            int stateCode = urlConnection.getResponseCode();
            Logger2.debugFormatted("AuthAccessorFloq", "auth: %d - %s", stateCode, stateMessage);
            // Success is judged by the status code alone; the signup body is not read, and login
            // follows with the same credentials.
            if (stateCode == 200) {
                this.login(username, password);
                return;
            }
            // The AuthException thrown inside this inner try is caught at once, so both streams
            // are closed before the failure is rethrown.
            InputStream errorStream = urlConnection.getErrorStream();
            InputStream inputStream = errorStream != null ? errorStream : urlConnection.getInputStream();
            Throwable failure;
            try {
                String fullMessage = CommonUtils.readLines(new BufferedReader(new InputStreamReader(inputStream)), "AuthAccessorFloq", null);
                JSONObject jsonResponse = new JSONObject(fullMessage);
                throw new AuthException(jsonResponse.getString("error"), jsonResponse.getString("error_description"));
            } catch (AuthException authException) {
                failure = authException;
            } catch (Throwable throwable) {
                failure = new Exception(stateMessage);
            }
            CommonUtils.closeQuietly(inputStream);
            CommonUtils.closeQuietly(errorStream);
            // Goes through sneakyThrow below, so checked exceptions leave register without being
            // declared or wrapped.
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public AuthToken fetchToken(String username) {
        try {
            // The refresh token comes from the stored config, not from the username argument;
            // username is only attached to the resulting AuthToken.
            HttpsURLConnection urlConnection = this.postForm(
                    "https://www.auth-service.example/oauth2/token.php",
                    new ImmutableList<KeyValuePair<String, String>>(new KeyValuePair[] {
                            FloqAuthAccessor.CLIENT_ID_PARAM, FloqAuthAccessor.CLIENT_SECRET_PARAM,
                            FloqAuthAccessor.REFRESH_GRANT, KeyValuePair.of("refresh_token", this.getConfig()._mRefresh.value)
                    }));
            String stateMessage = urlConnection.getResponseMessage();
            int stateCode = urlConnection.getResponseCode();
            Logger2.debugFormatted("AuthAccessorFloq", "auth: %d - %s", stateCode, stateMessage);
            InputStream errorStream = urlConnection.getErrorStream();
            InputStream inputStream = errorStream != null ? errorStream : urlConnection.getInputStream();
            AuthToken authToken = null;
            Throwable failure = null;
            try {
                String fullMessage = CommonUtils.readLines(new BufferedReader(new InputStreamReader(inputStream)), "AuthAccessorFloq", null);
                JSONObject authResponse = new JSONObject(fullMessage);
                // The body is parsed before the status is checked, so a non-JSON reply ends in the
                // plain Exception branch whatever the status.
                if (stateCode != 200) {
                    throw new AuthException(authResponse.getString("error"), authResponse.getString("error_description"));
                }
                authToken = new AuthToken(authResponse, username);
            } catch (AuthException authException) {
                failure = authException;
            } catch (Throwable throwable) {
                failure = new Exception(stateMessage);
            }
            CommonUtils.closeQuietly(inputStream);
            CommonUtils.closeQuietly(errorStream);
            if (failure != null) {
                throw failure;
            }
            return authToken;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public AuthToken authenticate(String username, String password) {
        try {
            HttpsURLConnection urlConnection = this.postForm(
                    "https://www.auth-service.example/oauth2/token.php",
                    new ImmutableList<KeyValuePair<String, String>>(new KeyValuePair[] {
                            FloqAuthAccessor.PASSWORD_GRANT, FloqAuthAccessor.CLIENT_ID_PARAM,
                            FloqAuthAccessor.CLIENT_SECRET_PARAM, KeyValuePair.of("username", username),
                            KeyValuePair.of("password", password)
                    })
            );
            String stateMessage = urlConnection.getResponseMessage();
            int stateCode = urlConnection.getResponseCode();
            Logger2.debugFormatted("AuthAccessorFloq", "auth: %d - %s", stateCode, stateMessage);
            InputStream errorStream = urlConnection.getErrorStream();
            InputStream inputStream = errorStream != null ? errorStream : urlConnection.getInputStream();
            AuthToken authToken = null;
            Throwable failure = null;
            try {
                String fullMessage = CommonUtils.readLines(new BufferedReader(new InputStreamReader(inputStream)), "AuthAccessorFloq", null);
                JSONObject authResponse = new JSONObject(fullMessage);
                if (stateCode != 200) {
                    throw new AuthException(authResponse.getString("error"), authResponse.getString("error_description"));
                }
                // No username is attached, unlike fetchToken; saveSession then sends a follow-up
                // request, and if it throws, an AuthException is kept as is while anything else
                // becomes a plain Exception with this login's status message.
                authToken = new AuthToken(authResponse, null);
                this.saveSession(authToken);
            } catch (AuthException authException) {
                failure = authException;
            } catch (Throwable throwable) {
                failure = new Exception(stateMessage);
            }
            CommonUtils.closeQuietly(inputStream);
            CommonUtils.closeQuietly(errorStream);
            if (failure != null) {
                throw failure;
            }
            return authToken;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final HttpsURLConnection postForm(String url, ImmutableList<KeyValuePair<String, String>> parameters)
            throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        HttpsURLConnection urlConnection = (HttpsURLConnection) new URL(url).openConnection();
        urlConnection.setSSLSocketFactory(NetworkContext.createSslContext().getSocketFactory());
        // Both timeouts are in milliseconds, so 10 seconds each for connecting and for reading.
        urlConnection.setReadTimeout(10000);
        urlConnection.setConnectTimeout(10000);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        urlConnection.setUseCaches(false);
        urlConnection.setDoOutput(true);
        StringBuilder formData = new StringBuilder(1000);
        for (KeyValuePair<String, String> param : parameters) {
            // Only values are URL-encoded and keys are written as given, e.g. (grant_type,
            // password) and (username, "a b") give grant_type=password&username=a+b.
            formData.append(param.key).append('=');
            String encondedValue = URLEncoder.encode(param.value, CommonUtils.UTF8_CHARSET.name());
            formData.append(encondedValue);
            formData.append('&');
        }
        // Drops the final '&'; the parameter list must hold at least one pair for this length to
        // be valid.
        formData.setLength(formData.length() - 1);
        byte[] postData = formData.toString().getBytes(CommonUtils.UTF8_CHARSET);
        // A fixed length lets the body stream without buffering and must equal the byte count
        // written below.
        urlConnection.setFixedLengthStreamingMode(postData.length);
        urlConnection.setDoInput(true);
        urlConnection.connect();
        OutputStream output = urlConnection.getOutputStream();
        output.write(postData);
        output.close();
        // The request is sent but not yet read; callers take the status and body from the returned
        // connection.
        return urlConnection;
    }

    public final void updateVisibility(boolean visible) {
        AuthToken session = this.getToken();
        // Uses the current token; setNameVisible checks it for null before calling this.
        this.sendUpdate(session, new ProfileRequest(visible));
    }

    public final void sendUpdate(AuthToken authToken, AuthEndpoint updateRequest) {
        try {
            // The request type builds its own parameter list from the token plus the shared
            // provider, client id and secret fields, and supplies its own URL.
            ImmutableList<KeyValuePair<String, String>> parameters = updateRequest.buildParams(
                    authToken, FloqAuthAccessor.PROVIDER_PARAM,
                    FloqAuthAccessor.CLIENT_ID_PARAM, FloqAuthAccessor.CLIENT_SECRET_PARAM);
            HttpsURLConnection urlConnection = this.postForm(updateRequest.getUrl(), parameters);
            urlConnection.setSSLSocketFactory(NetworkContext.createSslContext().getSocketFactory());
            String stateMessage = urlConnection.getResponseMessage();
            int stateCode = urlConnection.getResponseCode();
            Logger2.debugFormatted("AuthAccessorFloq", "auth: %d - %s", stateCode, stateMessage);
            InputStream errorStream = urlConnection.getErrorStream();
            InputStream inputStream = errorStream != null ? errorStream : urlConnection.getInputStream();
            Throwable failure = null;
            try {
                String responseContent = CommonUtils.readLines(new BufferedReader(new InputStreamReader(inputStream)), "AuthAccessorFloq", null);
                JSONObject jsonObject = null;
                // An empty body leaves jsonObject null, so a 200 reply with no content hands null
                // to parseResponse.
                if (!CommonUtils.isEmptyString(responseContent)) {
                    jsonObject = new JSONObject(responseContent);
                }
                if (stateCode != 200) {
                    throw new AuthException(jsonObject.getString("error"), jsonObject.getString("error_description"));
                }
                updateRequest.parseResponse(this, jsonObject);
            } catch (AuthException authException) {
                failure = authException;
            } catch (Throwable throwable) {
                failure = new Exception(stateMessage);
            }
            CommonUtils.closeQuietly(inputStream);
            CommonUtils.closeQuietly(errorStream);
            if (failure != null) {
                throw failure;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void saveSession(AuthToken authToken) {
        // Sent with the fresh token right after a password login in authenticate.
        this.sendUpdate(authToken, new UuidAuthEndpoint());
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing is converted at run time; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to end the
        // branch for the compiler.
        throw (T) thrown;
    }
}
