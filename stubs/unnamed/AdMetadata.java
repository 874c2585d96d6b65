// Stand-in for the ads SDK's ad view state, which can't be had here: play-services-ads is not served.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMetadata {
    private final JSONObject json = new JSONObject();
    private Playback playback;

    public void putJson(String key, JSONObject value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Null: no ad plays here. */
    public Playback getPlayback() {
        return playback;
    }

    public interface Playback {
        boolean canPlay();
    }
}
