package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class UuidAuthEndpoint implements AuthEndpoint {

  @Override
  public ReadOnlyList<ValuePair<String, String>> buildParams(AuthToken accessToken, ValuePair<String, String>... additionalParams) {
    // The capacity reserves two slots for access_token and uuid, which are appended after the
    // caller's parameters.
    GrowableArray arr = GrowableArray.createWithCapacity(ValuePair.class, additionalParams.length + 2);
    ValuePair<String, String>[] params = additionalParams;
    for (int idx = 0, len = params.length; idx < len; idx++) {
      arr.add(params[idx]);
    }
    arr.add(ValuePair.of("access_token", accessToken.getAccessToken()));
    arr.add(ValuePair.of("uuid", DeviceIdentity.getUuid()));
    return arr.readOnlyView();
  }

  @Override
  public String getUrl() {
    return "https://www.auth-service.example/oauth2/uuid.php";
  }

  @Override
  public void parseResponse(AuthAccessor authAccessor, JSONObject json) throws JSONException {
    // Any nonzero show_name counts as true. A missing key throws JSONException.
    authAccessor.setShowName(json.getInt("show_name") != 0);
  }
}
