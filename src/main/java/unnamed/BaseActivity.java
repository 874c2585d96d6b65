package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** A page of a BaseDrawerActivity: a fragment that may refuse to be left. */
public abstract class BaseActivity extends BaseFragment {
    /** Called when the page is about to be left; false keeps it. */
    public boolean canLeave() {
        return true;
    }

    public boolean isLocked() {
        return !canLeave();
    }

    public android.content.Context getHostContext() {
        return getActivity();
    }

    /** The name, title and icon of the page in its host's tab strip. */
    public String getTabTag() {
        return getFragmentName();
    }

    public String getTabTitle() {
        return getTopBarTitle();
    }

    public Drawable getTabIcon() {
        return null;
    }

    /** True when the page took the back key. */
    public boolean handleBack() {
        return false;
    }

    /** True while this page is the one its drawer activity shows. */
    public boolean isTabSelected() {
        return getActivity() instanceof BaseDrawerActivity && ((BaseDrawerActivity) getActivity()).getHelper().getCurrentPage() == this;
    }

    /** Starts the intent; throws ActivityNotFoundException when no app takes it. */
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /** A link kept as a string resource. */
    public String getResourceUrl(int resId) {
        return StringResources.getString(resId);
    }
}
