// Stand-in for the old support library's FragmentActivity (with its handler), which can't be had here.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Activity2 extends Activity {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
