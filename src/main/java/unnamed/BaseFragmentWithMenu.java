/*
 * Abstract fragment base with a host fragment of type T, giving an inflater from the current
 * context and a typed host getter, and leaving both menu hooks empty.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;

public abstract class BaseFragmentWithMenu<T extends BaseFragment> extends BaseFragment {
    /** Icon alpha of a disabled menu item. */
    public static final int DISABLED_ALPHA = 0x60;
    /**
     * Set when the class loads: 100 on API level 14 or newer, otherwise 20.
     */
    public static final int DEFAULT_ITEM_LIMIT = Build.VERSION.SDK_INT >= 14 ? 100 : 20;

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public final LayoutInflater getInflater() {
        return LayoutInflater.from(getContext());
    }

    public final T getTypedHost() {
        // The cast is unchecked here, so a host of another type only fails where the result is
        // used as a T.
        return (T) getHostFragment();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    }
}
