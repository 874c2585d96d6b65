package unnamed;

import org.json.JSONObject;

/** The tokens of a log-in as the account service returned them. */
public final class AuthToken {
    public final String accessToken;
    public final String refreshToken;
    public final String username;

    public AuthToken(JSONObject json, String username) {
        this.accessToken = json.optString("access_token");
        this.refreshToken = json.optString("refresh_token");
        this.username = username;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
