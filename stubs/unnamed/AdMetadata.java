// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** The ad's web view and what is known of it. */
public class AdMetadata {
    public final WebView view;
    public final List<HtmlLoadedCallback> listeners = new ArrayList<>();
    public final RenderSettings renderSettings = new RenderSettings();
    public Playback playback;
    private final JSONObject json = new JSONObject();

    public AdMetadata(WebView view) {
        this.view = view;
    }

    public static class RenderSettings {
        public boolean offscreen;

        public boolean isOffscreenEnabled() {
            return offscreen;
        }
    }

    public interface Playback {
        boolean canPlay();
    }

    public List<HtmlLoadedCallback> getListeners() {
        return listeners;
    }

    public void loadData(String data, String mimeType, String encoding) {
        view.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        view.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public View getView() {
        return view;
    }

    public RenderSettings getRenderSettings() {
        return renderSettings;
    }

    public void putJson(String key, JSONObject value) {
        try {
            json.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Playback getPlayback() {
        return playback;
    }

    public void sendMessage(String name, JSONObject params) {
        view.evaluateJavascript("AFMA_ReceiveMessage(" + JSONObject.quote(name) + "," + params + ")", null);
    }
}
