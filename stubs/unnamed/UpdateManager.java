// Stand-in for the ads SDK's stats collector, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class UpdateManager {
    public final Map<String, Bundle> stats = new HashMap<>();

    public synchronized void onStatsUpdated(StatsHolder holder) {
        stats.put(holder.getName(), holder.toBundle());
    }
}
