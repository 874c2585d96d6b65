// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;

public class CsiConfig {
    public final Context context;
    public final String value;

    public CsiConfig(Context context, String value) {
        this.context = context;
        this.value = value;
    }
}
