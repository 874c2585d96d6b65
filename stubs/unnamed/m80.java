// Stand-in for an ads SDK request settings record (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

import org.json.JSONObject;

public class m80 {
    public i30 a;
    public m30 b;
    public AdSizeInfo d;
    public long f;
    public JSONObject h;
    public AdExtension i;
    public boolean j;
}
