// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class AdStore {
    private static final AdStore instance = new AdStore();
    private final Set<Object> handles = new HashSet<>();

    public static AdStore getInstance() {
        return instance;
    }

    public void remove(Object handle) {
        handles.remove(handle);
    }
}
