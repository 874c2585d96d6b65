/*
 * Shows the latest speed test's ping, download and upload values with rating icons and bars, and
 * collects a star rating from the user. Each rating change calls restartCountdown, which starts a
 * polling loop: refreshTask runs updateCountdown, which re-posts it until about 4.8 s have passed,
 * and then submitRatingIfChanged saves a RatingEntry record. lastSubmittedRating stops the same
 * value from being saved twice until onResume or onStop resets it. onCreateView must run first,
 * because bindViews fills the view fields that every later method uses. A cellular result at or
 * below the bps threshold opens a yes/no dialog that can record a step-down entry, and the options
 * menu shares the last result in short or full form.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.tst.NCQAuiResultBar;

import fix.std.appl.FXAapplication;

import java.util.Random;

/**
 * Fragment that displays the rating controls after a network test.
 * Shows rating bar, score labels, and provides submission options.
 */
public final class SpeedTestRateFragment extends BackKeyFragment {

    /**
     * TAG also serves as the fragment title returned by getTitle.
     */
    public static final String TAG = SpeedTestRateFragment.class.getSimpleName();
    /**
     * Together with the interval, restartCountdown sets the deadline 4900 ms ahead, and
     * updateCountdown submits once 100 ms or less remain, so a rating is saved about 4.8 s after
     * the last change.
     */
    private static final int COUNTDOWN_DURATION_MS = 5000;
    private static final int COUNTDOWN_INTERVAL_MS = 100;

    // Submenu for sharing results
    public SubMenu shareSubMenu;

    // Views
    public RatingBar ratingBar;
    /**
     * Shows the rating prompt, followed by the seconds left while a countdown runs.
     */
    public TextView statusText;
    public Button testButton;
    public ImageView pingIcon;
    public NCQAuiResultBar pingResultBar;
    public TextView pingValue;
    public ImageView downloadIcon;
    public NCQAuiResultBar downloadResultBar;
    public TextView downloadValue;
    public ImageView uploadIcon;
    public NCQAuiResultBar uploadResultBar;
    public TextView uploadValue;
    public TextView infoText;
    public LinearLayout infoLayout;
    public ScrollView scrollView;

    // State
    public boolean thankYouShown;
    /**
     * True after a click has shown infoText and hidden infoLayout. Each click passes the current
     * value to setInfoVisible, which inverts it.
     */
    public boolean infoVisible;
    /**
     * The last rating saved by submitRatingIfChanged. An equal rating is not saved again, and 0
     * means nothing has been saved since the last reset.
     */
    public float lastSubmittedRating;
    /**
     * The id of the displayed result, copied from TestResultTable.getLastResult in bindResults and
     * used again by hasTestResult.
     */
    public long testId;
    /**
     * An absolute deadline in System.currentTimeMillis milliseconds, set only by restartCountdown.
     */
    public long countdownEnd;

    // Countdown refresh task
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Each run either re-posts this same instance after 200 ms or stops. Keeping a single
            // final instance lets cancelPending remove whichever post is pending.
            updateCountdown();
        }
    };

    // Formatters
    public final UnitFormatter pingFormatter = new DefaultTextFormatter();
    /**
     * downloadFormatter formats both the download and the upload values; pingFormatter formats
     * only the ping.
     */
    public final UnitFormatter downloadFormatter = new SecondaryTextFormatter();

    /**
     * Only onStart reacts, by switching the host back to the test page; the other phase callbacks
     * do nothing.
     */
    public final TestController.PhaseListener testListener = new TestController.PhaseListener() {
        @Override
        public void onStart() {
            returnToTest();
        }

        @Override
        public void onProgress(MeasurementKind measurementkind) {
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onTestStarted(MeasurementKind measurementkind) {
        }

        @Override
        public void onTestFinished(MeasurementKind measurementkind) {
        }

        @Override
        public void onResult(TransactionState measurementresult, DataHolder reportsession) {
        }

    };


    // Fragment Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The caller's method name is logged only in debug builds.
        if (FXAapplication.isDebug()) {
            Logger2.debug(TAG, CommonUtils.getCallerMethodName(1));
        }

        // With a null parent, the layout root's own layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.ncqa_test_frgmt_rate_new, null);
        // bindViews must come before bindResults, which writes into the views it looks up.
        bindViews(view);
        bindResults();
        promptSpeedStepDown();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A rating still pending when the fragment was paused is submitted here. The reset
        // afterwards lets the same star value count as new on the next change.
        submitRatingIfChanged();
        lastSubmittedRating = 0.0F;
    }

    @Override
    public void onStart() {
        super.onStart();
        // testListener is detached while the fragment is started, and onStop attaches it again.
        TestController.getInstanceStatic().removePhaseListener(testListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The rating listener does not check fromUser, so any notification from this reset ends in
        // restartCountdown, which with a zero rating only restores the prompt.
        ratingBar.setRating(0.0F);
        lastSubmittedRating = 0.0F;
        TestController.getInstanceStatic().addPhaseListener(testListener);
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Builds a share submenu whose first item shares the short form of the last result and
        // whose second item shares the full form.
        DialogTracker.addItem(
                shareSubMenu = DialogTracker.addSubMenu(
                        menu,
                        R.string.NCQA_SPEEDTEST_RATE_MENU_SHARE,
                        StringResources.getDrawable(R.drawable.fxa_menu_share_holo_light)),
                R.string.NCQA_SPEEDTEST_RATE_MENU_SHARE_SHORT)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                    public boolean onMenuItemClick(MenuItem menuitem) {
                        return shareTestResult(true);
                    }

                });
        DialogTracker.addItem(shareSubMenu, R.string.NCQA_SPEEDTEST_RATE_MENU_SHARE_FULL)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                    public boolean onMenuItemClick(MenuItem menuitem) {
                        return shareTestResult(false);
                    }

                });
    }


    // Setup

    public final void bindViews(View view) {
        // Background
        ImageView bgImv = (ImageView) view.findViewById(R.id.ncqa_test_rate_bgImv);
        // ImageView.setAlpha(int) takes values from 0 to 255, so 7 leaves the background almost
        // fully transparent.
        bgImv.setAlpha(7);

        // Rating bar
        ratingBar = (RatingBar) view.findViewById(R.id.ncqa_test_rate_mRbarRate);
        statusText = (TextView) view.findViewById(R.id.ncqa_test_rate_mTxtRate);
        StringBuilder text = new StringBuilder(1000)
                .append(getString(R.string.NCQA_SPEEDTEST_RATE_PERFORMANCE_TEXT))
                .append('\n');
        statusText.setText(text);

        // Test button
        testButton = (Button) view.findViewById(R.id.ncqa_test_rate_mBtnTest);
        // Opens the test page with the arguments (true, false), while returnToTest passes (false,
        // true).
        testButton.setOnClickListener(new ClickCallback() {

            @Override
            public void onClicked() {
                getTypedHost().showTestPage(true, false);
            }
        });

        // Ping views
        pingIcon = (ImageView) view.findViewById(R.id.ncqa_test_rate_mImgPing);
        pingResultBar = (NCQAuiResultBar) view.findViewById(R.id.ncqa_test_rate_mResBarPing);
        pingValue = (TextView) view.findViewById(R.id.ncqa_test_rate_value_mTxtPing);

        // Download views
        downloadIcon = (ImageView) view.findViewById(R.id.ncqa_test_rate_mImgDL);
        downloadResultBar = (NCQAuiResultBar) view.findViewById(R.id.ncqa_test_rate_mResBarDL);
        downloadValue = (TextView) view.findViewById(R.id.ncqa_test_rate_value_mTxtDL);

        // Upload views
        uploadIcon = (ImageView) view.findViewById(R.id.ncqa_test_rate_mImgUL);
        uploadResultBar = (NCQAuiResultBar) view.findViewById(R.id.ncqa_test_rate_mResBarUL);
        uploadValue = (TextView) view.findViewById(R.id.ncqa_test_rate_value_mTxtUL);

        // Info section
        infoText = (TextView) view.findViewById(R.id.ncqa_test_rate_mTxtInfo);
        // The info section starts in its first state, so the first click calls
        // setInfoVisible(false), which shows infoText, hides infoLayout and scrolls to the bottom.
        infoVisible = false;
        infoLayout = (LinearLayout) view.findViewById(R.id.ncqa_test_rate_mLlInfo);
        scrollView = (ScrollView) view.findViewById(R.id.ncqa_test_rate_mScrView);

        // Set listeners
        ratingBar.setOnRatingBarChangeListener(
                new RatingBar.OnRatingBarChangeListener() {

                    @Override
                    public void onRatingChanged(RatingBar ratingbar, float rating, boolean fromUser) {
                        // Every change restarts the countdown, including a change back to zero.
                        restartCountdown();
                    }

                });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the current flag as hide makes each click toggle: false shows the text
                // and sets the flag to true, and the next click reverses that.
                setInfoVisible(infoVisible);
            }
        };

        // Set the click listener on all result views
        pingResultBar.setOnClickListener(clickListener);
        pingIcon.setOnClickListener(clickListener);
        pingValue.setOnClickListener(clickListener);

        downloadResultBar.setOnClickListener(clickListener);
        downloadIcon.setOnClickListener(clickListener);
        downloadValue.setOnClickListener(clickListener);

        uploadResultBar.setOnClickListener(clickListener);
        uploadIcon.setOnClickListener(clickListener);
        uploadValue.setOnClickListener(clickListener);

        infoText.setOnClickListener(clickListener);
        infoLayout.setOnClickListener(clickListener);
    }

    public final void bindResults() {
        TestController controller = TestController.getInstanceStatic();
        // getLastResult must return a result here, because its id and values are read with no null
        // check.
        TestResultTable.SpeedTestResult result = TestResultTable.getLastResult();
        testId = result.getId();

        bindPingResult(controller, result);
        bindDownloadResult(controller, result);
        bindUploadResult(controller, result);
    }

    public final void bindPingResult(TestController controller, TestResultTable.SpeedTestResult result) {
        NetworkTest pingTest = controller.getTest(MeasurementKind.ping);
        double pingMs = result.getPing();
        NetworkType network = result.getNetworkType();
        // RateTable maps the test, the measured value and the network type to an AdRating, whose
        // icon appears beside the value.
        AdRating rating = RateTable.getRateForNetwork(pingTest, pingMs, network);

        pingValue.setText(pingFormatter.format(pingMs));
        pingIcon.setImageDrawable(rating.getIcon());
        pingResultBar.setResult(pingTest, pingMs, network);
    }

    public final void bindDownloadResult(TestController controller, TestResultTable.SpeedTestResult result) {
        NetworkTest downloadTest = controller.getTest(MeasurementKind.download);
        double downloadSpeed = result.getDownloadSpeed();
        NetworkType network = result.getNetworkType();
        AdRating rating = RateTable.getRateForNetwork(downloadTest, downloadSpeed, network);

        downloadValue.setText(downloadFormatter.format(downloadSpeed));
        downloadIcon.setImageDrawable(rating.getIcon());
        downloadResultBar.setResult(downloadTest, downloadSpeed, network);
    }

    public final void bindUploadResult(TestController controller, TestResultTable.SpeedTestResult result) {
        NetworkTest uploadTest = controller.getTest(MeasurementKind.upload);
        double uploadSpeed = result.getUploadSpeed();
        NetworkType network = result.getNetworkType();
        AdRating rating = RateTable.getRateForNetwork(uploadTest, uploadSpeed, network);

        uploadValue.setText(downloadFormatter.format(uploadSpeed));
        uploadIcon.setImageDrawable(rating.getIcon());
        uploadResultBar.setResult(uploadTest, uploadSpeed, network);
    }


    // Public Methods: External Helpers

    /**
     * Returns true if a test result is available for the current run.
     */
    public boolean hasTestResult() {
        // Looks up the id recorded by bindResults; before bindResults has run, testId still holds
        // its default of 0.
        return TestResultTable.findResult(testId) != null;
    }

    /**
     * Refreshes the rating submission state.
     */
    public void refreshRating() {
        // Delegates to submitRatingIfChanged, which also cancels any running countdown.
        submitRatingIfChanged();
    }

    /**
     * Shows a thank-you message after repeated speed tests.
     * Randomly selects between GPS reminder or thanks message.
     */
    public void showThankYouToast() {
        // Check if we should show GPS reminder (if GPS is disabled)
        if (!LocationService.getInstance().isEnabled() && new Random().nextInt(100) <= 50) {
            // nextInt(100) returns 0 to 99, so when location is off this reminder appears for 51
            // of 100 draws, and the thank-you check is skipped.
            MessageDialogs.showFormattedLongToast(R.string.NCQA_SPEEDTEST_NO_GPS2_TOAST);
            return;
        }

        // Otherwise show thank-you for repeated tests
        if (new Random().nextInt(100) <= 10) {
            // This point is reached for 11 of 100 draws (0 to 10). The message then needs at least
            // three stored results and shows once per fragment instance; a count of 5, for
            // example, is formatted into the text as 5.
            int count = TestResultTable.getResultCount();
            if (count > 2 && !thankYouShown) {
                thankYouShown = true;
                MessageDialogs.showFormattedLongToast(R.string.NCQA_SPEEDTEST_THANK_YOUR_SPEEDTEST_MESSAGE, new Object[]{
                        Integer.valueOf(count)
                });
            }
        }
    }


    // Rating Logic

    /**
     * Cancels the countdown and records the rating if it changed since the last submission.
     */
    public final void submitRatingIfChanged() {
        // Remove any pending countdown
        cancelPending(refreshTask);

        // The status resets to the bare prompt even when nothing is submitted, so no stale
        // countdown seconds remain.
        StringBuilder text = new StringBuilder(1000)
                .append(getString(R.string.NCQA_SPEEDTEST_RATE_PERFORMANCE_TEXT))
                .append('\n');
        statusText.setText(text);
        float rating = ratingBar.getRating();

        // Zero means no stars are chosen, and an equal value has already been saved, so neither
        // case creates a record.
        if (rating <= 0.0F || rating == lastSubmittedRating) {
            return;
        }

        TestController controller = TestController.getInstanceStatic();
        ReportBuilder report = DataUploadController.getInstance().newRecord(
                controller.getMode(),
                Boolean.TRUE);
        // The cast truncates half stars, so a rating of 3.5 is stored as 3.
        new RatingEntry(controller.getStartTime(), (int) rating).addTo(report);
        // The thank-you toast appears only when saveRecord reports success.
        if (DataUploadController.getInstance().saveRecord(report)) {
            MessageDialogs.showFormattedShortToast(R.string.NCQA_SPEEDTEST_RATE_THANK_YOU_MESSAGE);
        }
        // This is updated even when saving fails, so the same value is not tried again until the
        // rating changes or the field is reset.
        lastSubmittedRating = rating;
    }

    /**
     * Offers to report a speed step-down when a cellular result is at or below the bps threshold.
     */
    public final void promptSpeedStepDown() {
        TestResultTable.SpeedTestResult result = TestResultTable.getLastResult();
        // Triggers only for cellular results where the download or upload speed is at or below
        // SpeedUnit.bps.getValue(); one low direction is enough even if the other is high.
        if (result.getNetworkType() == NetworkType.cellular
                && (result.getDownloadSpeed() <= SpeedUnit.bps.getValue()
                || result.getUploadSpeed() <= SpeedUnit.bps.getValue())) {
            MessageDialogs.showResMessageDialog(
                    R.string.NCQA_SPEEDTEST_SPEED_STEP_DOWN_TITLE,
                    R.string.NCQA_SPEEDTEST_SPEED_STEP_DOWN_TEXT,
                    new DialogHelper(DialogHelper.DialogMode.yesNo) {

                        // The helper's onBeforeItem hook records the step-down entry through
                        // sendRatingNow.
                        @Override
                        public void onBeforeItem() {
                            sendRatingNow();
                        }
                    }
            );
        }
    }

    /**
     * Switches the host back to the test page on the UI thread.
     */
    public final void returnToTest() {
        // The page switch goes through runOnUi because this method is called from a testListener
        // callback.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                getTypedHost().showTestPage(false, true);
            }
        });
    }

    /**
     * Toggles the info text visibility.
     */
    public final void setInfoVisible(boolean hide) {
        // hide chooses which view is visible: true shows infoLayout and hides infoText, and false
        // does the reverse.
        infoText.setVisibility(hide ? View.GONE : View.VISIBLE);
        infoLayout.setVisibility(hide ? View.VISIBLE : View.GONE);

        if (!hide) {
            // The scroll is posted to the scroll view's queue rather than run inline, so it
            // happens on a later pass after the visibility change.
            scrollView.post(new Runnable() {

                public void run() {
                    scrollView.scrollTo(0, scrollView.getBottom());
                }
            });
        }

        // Ending with the inverse of hide is what lets the shared click listener toggle the
        // section.
        infoVisible = !hide;
    }

    /**
     * Records a speed step-down entry and saves it.
     */
    public final void sendRatingNow() {
        TestController controller = TestController.getInstanceStatic();
        ReportBuilder report = DataUploadController.getInstance().newRecord(
                controller.getMode(),
                Boolean.TRUE);
        new StepDownEntry(controller.getStartTime()).addTo(report);
        // Unlike submitRatingIfChanged, the save result is ignored and no toast is shown.
        DataUploadController.getInstance().saveRecord(report);
    }

    /**
     * Updates the countdown timer display and triggers submission when expired.
     */
    public final void updateCountdown() {
        // Called from restartCountdown and from each refreshTask run. When the rating is zero or
        // already saved, this returns without re-posting, which ends the polling loop.
        float rating = ratingBar.getRating();

        // Check if we should show countdown
        if (rating <= 0.0F || rating == lastSubmittedRating) {
            // No rating or already submitted, just show prompt
            StringBuilder text = new StringBuilder(1000)
                    .append(getString(R.string.NCQA_SPEEDTEST_RATE_PERFORMANCE_TEXT))
                    .append('\n');
            statusText.setText(text);
            return;
        }

        // Check if countdown has expired
        long remainingTime = countdownEnd - System.currentTimeMillis();
        // At 100 ms or less the rating is saved rather than showing zero seconds. With the
        // deadline 4900 ms after the restart, this happens about 4800 ms in, give or take the 200
        // ms polling step.
        if (remainingTime <= COUNTDOWN_INTERVAL_MS) {
            // Time expired, submit the rating
            submitRatingIfChanged();
            return;
        }

        // Update countdown display
        StringBuilder countdownText = new StringBuilder(1000)
                .append(getString(de.solravik.floq.ui.R.string.NCQA_SPEEDTEST_RATE_PERFORMANCE_TEXT))
                .append('\n')
                .append(getString(de.solravik.floq.ui.R.string.NCQA_SPEEDTEST_RATE_PERFORMANCE_TEXT2,
                        Long.valueOf(remainingTime / 1000L + 1L)));

        // remainingTime / 1000 + 1 rounds the seconds up, so 4900 ms shows 5 and 900 ms shows 1.
        statusText.setText(countdownText);
        // Polling every 200 ms, rather than every second, keeps the shown number within 200 ms of
        // each second boundary.
        postDelayed(200, refreshTask);
    }

    /**
     * Restarts the countdown and prompts for a rating.
     */
    public final void restartCountdown() {
        // Cancelling first keeps at most one refreshTask post pending when the rating changes
        // quickly.
        cancelPending(refreshTask);
        // The deadline is now + 5000 - 100, that is 4900 ms ahead.
        countdownEnd = System.currentTimeMillis() + COUNTDOWN_DURATION_MS - COUNTDOWN_INTERVAL_MS;
        updateCountdown();
    }

    /**
     * Shares the current test result via the given format.
     */
    public final boolean shareTestResult(boolean shortForm) {
        // Always shares the latest stored result, not necessarily the one whose id is held in
        // testId.
        ShareMessages.shareFromHost(
                this,
                TestResultTable.getLastResult(),
                shortForm);
        // Returning true marks the menu click as handled.
        return true;
    }
}
