// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;

public class CsiController {
    public Context context;
    public final Info info = new Info();
    public final Object lock = new Object();
    public Object reporter;

    public static class Info {
        public String value;
    }

    public static Context getContext(CsiController c) {
        return c.context;
    }

    public static Info getInfo(CsiController c) {
        return c.info;
    }

    public static Object getLock(CsiController c) {
        return c.lock;
    }

    public static Object getReporter(CsiController c) {
        return c.reporter;
    }
}
