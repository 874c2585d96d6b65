package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/** Base of the framework's fragments, shown inside a BasePreferenceActivity. */
public abstract class BaseFragment extends MessagePart {
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    public String getLogTag() {
        return getFragmentName();
    }

    /** Name of the screen for the log and the analytics. */
    public String getScreenName() {
        return getFragmentName();
    }

    /** Gives a list row the padding of the app's list items (8 dp). */
    public void applyRowStyle(android.view.View row) {
        int p = (int) (8 * row.getResources().getDisplayMetrics().density);
        row.setPadding(p, p, p, p);
    }

    /** Name for the log; pages override it. */
    public String getTitle() {
        return getFragmentName();
    }

    /** Title of the top bar while this page shows. */
    public String getTopBarTitle() {
        return getTitle();
    }

    /** Icon of the top bar while this page shows; null for none. */
    public Drawable getTopBarIcon() {
        return null;
    }

    public BasePreferenceActivity getHostActivity() {
        return (BasePreferenceActivity) getActivity();
    }

    public BasePreferenceActivity getParentActivity() {
        return getHostActivity();
    }

    /** The fragment that added this one; kept once the page was replaced. */
    public Fragment host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = getParentFragment();
    }

    /** The fragment this one was added to, or null. */
    public Fragment getHostFragment() {
        return host;
    }

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void postDelayed(int millis, Runnable runnable) {
        MAIN.postDelayed(runnable, millis);
    }

    public void runDelayed(int millis, Runnable runnable) {
        postDelayed(millis, runnable);
    }

    public void cancelPending(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public void runOnUi(Runnable runnable) {
        MAIN.post(runnable);
    }

    public void runOnUiThread(Runnable runnable) {
        runOnUi(runnable);
    }

    public void removeUiCallback(Runnable runnable) {
        cancelPending(runnable);
    }

    public void runOnUiThreadDelayed(int millis, Runnable runnable) {
        postDelayed(millis, runnable);
    }

    public String getFragmentTag() {
        return getFragmentName();
    }

    /** True while the fragment is added and has its views. */
    public boolean isAvailable() {
        return isAdded() && getView() != null;
    }

    /** Sets up what the page listens to when it resumes. */
    public void attachListeners() {
    }

    /** Lets go of what the page holds while it is paused; true when it held something. */
    public boolean releaseResources() {
        return false;
    }

    /** True when the page took the back key. */
    public boolean onBackPressed() {
        return false;
    }
}
