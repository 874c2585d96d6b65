package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A request to the account service with the access token: its URL, parameters and reply. */
public interface AuthEndpoint {
    ImmutableList<KeyValuePair<String, String>> buildParams(AuthToken token, KeyValuePair<String, String>... params);

    String getUrl();

    void parseResponse(AuthAccessor accessor, JSONObject json) throws JSONException;
}
