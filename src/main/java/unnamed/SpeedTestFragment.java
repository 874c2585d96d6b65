/*
 * Hosts the speed test as a tab whose content is a single child page, either a design-bars variant
 * or a legacy one, chosen from the app settings each time the page is rebuilt. showTestPage clears
 * the child back stack and adds a fresh page, and onStart rebuilds it when the setting no longer
 * matches what is shown. Leaving the tab or pressing back is blocked with an error while
 * TestController reports a running test. The warn flag and a pending rate-dialog request survive
 * recreation through the saved-state bundle.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.solravik.floq.ui.R;

/**
 * Tab used for conducting a speed test.
 */
public final class SpeedTestFragment extends BaseTabFragment<SpeedTestFragment> {

    
    /**
     * Starting values that resetLimits writes back; the two places must stay in step.
     */
    public final ValueLimit pingTestLimit = new ValueLimit(100.0);
    public final ValueLimit transferByteLimit = new ValueLimit(125000.0);
    public SpeedTestRateFragment rateDialog;
    public SpeedTestFragment3 designFragment;
    public SpeedTestFragment2 legacyFragment;
    /**
     * Set when opening the rate dialog throws, so that onStart retries it; saved under the "rate"
     * key.
     */
    public boolean rateRequested;
    /**
     * Saved and restored under the "warn" key; a fresh instance starts with true.
     */
    public boolean warnBeforeTest = true;

    
    @Override
    public String getTitle() {
        return "NCQAuiTstFragment";
    }

    
    @Override
    public String getTopBarTitle() {
        return StringResources.getString(
                R.string.NCQA_SPEEDTEST_TOP_BAR_TITLE);
    }

    
    @Override
    public Drawable getTopBarIcon() {
        return StringResources.getDrawable(R.drawable.ncqa_icn_test);
    }

    
    @Override
    public void initContent(Bundle savedInstanceState) {
        // Only on a fresh start: after recreation the child fragment manager restores the page
        // itself, and building one here would replace it.
        if (savedInstanceState == null) {
            showTestPage(false, false);
        }
    }

    
    public boolean getWarnBeforeTest() {
        return this.warnBeforeTest;
    }

    
    public void setWarnBeforeTest(boolean status) {
        this.warnBeforeTest = status;
    }

    
    @Override
    public boolean canLeave() {
        // A running test vetoes leaving; checkNotRunning has already shown the error dialog.
        if (!checkNotRunning()) {
            return false;
        }
        Fragment dialog = this.rateDialog;

        // A visible rate dialog gets refreshRating() before leaving; the final answer still comes
        // from the base class.
        if ((dialog != null) && dialog.isVisible()) {
            this.rateDialog.refreshRating();
        }
        return super.canLeave();
    }

    
    /**
     * Dismisses any open message dialog and the host's menus first so nothing covers the rate
     * dialog, reuses one dialog instance across calls, and on any failure sets rateRequested so
     * the next onStart retries.
     */
    public void openRateDialog() {
        if (MessageDialogs.getCurrentDialog() != null) {
            MessageDialogs.getCurrentDialog().dismiss();
        }
        this.getHostActivity().closeContextMenu();
        this.getHostActivity().closeOptionsMenu();
        try {
            if (this.rateDialog == null) {
                this.rateDialog = new SpeedTestRateFragment();
            }
            this.showTab(this.rateDialog, true);
            this.rateDialog.showThankYouToast();
            this.rateRequested = false;
        } catch (Throwable ex) {
            this.rateRequested = true;
        }
    }

    
    public void showTestPage(boolean mInitTest, boolean mInitResume) {
        FragmentManager pageStack = this.getChildFragmentManager();
        // popBackStack only enqueues a pop, so calling it once per entry queues removal of every
        // stacked page; the count is read once before the loop.
        int pagesCount = pageStack.getBackStackEntryCount();
        for (; pagesCount > 0; pagesCount--) {
            pageStack.popBackStack();
        }
        // Both variants are created fresh on every call, but only the one chosen by the setting is
        // registered, configured and added as the tab.
        this.designFragment = new SpeedTestFragment3();
        this.legacyFragment = new SpeedTestFragment2();
        BackKeyFragment mCurrent;
        if (FloqController.getSettings().useDesignBars()) {
            this.designFragment.registerListener();
            this.designFragment.setRestartPending(mInitTest);
            this.designFragment.setResetOnResume(mInitResume);
            mCurrent = this.designFragment;
        } else {
            this.legacyFragment.registerListener();
            this.legacyFragment.setRestartPending(mInitTest);
            this.legacyFragment.setResumePending(mInitResume);
            mCurrent = this.legacyFragment;
        }
        this.addTab(mCurrent);
    }

    
    public void resetLimits() {
        this.pingTestLimit.set(100.0);
        this.transferByteLimit.set(125000.0);
    }

    
    // Shows an error and returns false while a test is running.
    public final boolean checkNotRunning() {
        if (!TestController.getInstanceStatic().isRunning()) {
            return true;
        }
        MessageDialogs.showErrorResWithTitle(
                R.string.NCQA_SPEEDTEST_ERROR_RUNNING_TITLE,
                ResourceIds.errorIcon,
                R.string.NCQA_SPEEDTEST_ERROR_RUNNING_MESSAGE);
        return false;
    }

    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            this.warnBeforeTest = savedInstanceState.getBoolean("warn");
            this.rateRequested = savedInstanceState.getBoolean("rate");
        }
    }

    
    @Override
    public void onStart() {
        super.onStart();
        TestController.initStatic();

        // A pending rate request takes priority, and the variant check is skipped on that start.
        if (this.rateRequested) {
            this.openRateDialog();
        } else {
            // Example: the setting is switched to design bars while the legacy page is shown, so
            // getCurrentTab() is not designFragment, isDesign is false, the setting is true, and
            // the page is rebuilt.
            boolean isDesign = (this.getCurrentTab() == this.designFragment);
            if (FloqController.getSettings().useDesignBars() != isDesign) {
                this.showTestPage(false, false);
            }
        }
    }

    
    @Override
    public void onResume() {
        super.onResume();

        Fragment dialog = this.rateDialog;
        if ((dialog != null) && dialog.isVisible()) {
            // A visible rate dialog with no test result to rate is closed through the back
            // handling.
            if (!this.rateDialog.hasTestResult()) {
                this.onBackPressed();
            }
        }
    }

    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must match those read back in onActivityCreated.
        outState.putBoolean("warn", this.warnBeforeTest);
        outState.putBoolean("rate", this.rateRequested);
        super.onSaveInstanceState(outState);
    }

    
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the press: while a test runs it is swallowed after the error,
        // and otherwise any stacked page is discarded by rebuilding a fresh test page.
        if (!checkNotRunning()) {
            return true;
        }
        int pagesCount = this.getChildFragmentManager().getBackStackEntryCount();
        // Returning false lets the host handle back when no page is stacked.
        if (pagesCount == 0) {
            return false;
        }
        this.showTestPage(false, false);
        return true;
    }

}
