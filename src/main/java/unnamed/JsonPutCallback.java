/*
 * On success it stores the held JSON object under the held key in the result, which it casts to
 * AdMetadata. Failures are ignored.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPutCallback implements ResultObserver {
  public final String key;
  public final JSONObject value;

  public JsonPutCallback(AdEventSource r, String k, JSONObject v) {
    super();
    key = k;
    value = v;
  }

  @Override
  public final void onResult(Object obj) {
    ((AdMetadata)obj).putJson(key, value);
  }

  @Override
  public final void onFailure(Throwable e) {
  }
}
