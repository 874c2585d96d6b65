// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdapterManager {
    public String adapterName;
    public Object target;
    public Bundle initData;
    public final Map<String, Integer> statuses = new HashMap<>();

    public static Object targetOf(AdapterManager manager) {
        return manager.target;
    }

    public static Bundle initDataOf(AdapterManager manager) {
        return manager.initData;
    }

    public void setStatus(String adapterName, int status) {
        statuses.put(adapterName, status);
    }
}
