/*
 * Authentication endpoint that sends the access token and a uuid, and reads back whether the name
 * should be shown.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class UuidAuthEndpoint implements AuthEndpoint {

  @Override
  public ImmutableList<KeyValuePair<String, String>> buildParams(AuthToken accessToken, KeyValuePair<String, String>... additionalParams) {
    // Sized for the extra parameters plus the two fixed entries appended after them.
    GrowableArray arr = GrowableArray.createWithCapacity(KeyValuePair.class, additionalParams.length + 2);
    KeyValuePair<String, String>[] params = additionalParams;
    for (int idx = 0, len = params.length; idx < len; idx++) {
      arr.add(params[idx]);
    }
    arr.add(KeyValuePair.of("access_token", accessToken.getAccessToken()));
    arr.add(KeyValuePair.of("uuid", FloqController.getUuid()));
    return arr.readOnlyView();
  }

  @Override
  public String getUrl() {
    return "https://www.auth-service.example/oauth2/uuid.php";
  }

  @Override
  public void parseResponse(AuthAccessor authAccessor, JSONObject json) throws JSONException {
    // Any nonzero show_name turns showing on, and a missing key throws JSONException.
    authAccessor.setShowName(json.getInt("show_name") != 0);
  }
}
