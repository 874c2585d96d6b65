package unnamed;

import android.util.Log;

/**
 * Writes a report message to the log.
 */
public class LogWorker {
    public void process(String message) {
        Log.i("LogWorker", message);
    }
}
