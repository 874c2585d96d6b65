package unnamed;

import androidx.fragment.app.Fragment;

/** Base of the framework's fragments, shown inside a BasePreferenceActivity. */
public abstract class BaseFragment extends MessagePart {
    public String getFragmentName() {
        return getClass().getSimpleName();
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
