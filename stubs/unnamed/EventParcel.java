// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served (a parcelled analytics event).
package unnamed;

import android.os.Bundle;

public class EventParcel {
    public final String id;
    public final long time;
    public final String category;
    public final String action;
    public final String label;
    public final Bundle params;
    public final boolean nonInteraction;
    public final long duration;

    public EventParcel(String id, long time, String category, String action, String label, Bundle params, boolean nonInteraction, long duration) {
        this.id = id;
        this.time = time;
        this.category = category;
        this.action = action;
        this.label = label;
        this.params = params;
        this.nonInteraction = nonInteraction;
        this.duration = duration;
    }
}
