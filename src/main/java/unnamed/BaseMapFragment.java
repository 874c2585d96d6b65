package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A tab page that shows a map and reloads it. */
public abstract class BaseMapFragment extends BaseFragmentWithMenu<InAppMapFragment2> {
    public abstract void refreshMap();

    /** A changed map filter reloads the map. */
    public void onFilterChanged() {
        refreshMap();
    }

    public String getLogTag() {
        return getFragmentName();
    }

    public void postDelayed(int millis, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, millis);
    }
}
