// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;

public class PermissionHelper {
    private static final PermissionHelper instance = new PermissionHelper();
    public Context context;

    public static PermissionHelper getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }
}
