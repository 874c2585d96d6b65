package unnamed;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

/** Base of the framework's fragments, shown inside a BasePreferenceActivity. */
public abstract class BaseFragment extends MessagePart {
    public String getFragmentName() {
        return getClass().getSimpleName();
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

    /** The fragment this one is nested in, or null. */
    public Fragment getHostFragment() {
        return getParentFragment();
    }
}
