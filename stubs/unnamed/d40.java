// Stand-in for the ads SDK's request event log (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class d40 {
    public static final class a_2 {
        public static final boolean c = Log.isLoggable("Volley", Log.VERBOSE);
        private final List<String> markers = new ArrayList<>();
        private final long start = SystemClock.elapsedRealtime();

        public synchronized void a(String name, long threadId) {
            markers.add(name + " (" + threadId + ") +" + (SystemClock.elapsedRealtime() - start) + "ms");
        }

        public synchronized void b(String header) {
            Log.d("Volley", header + " " + markers);
        }
    }
}
