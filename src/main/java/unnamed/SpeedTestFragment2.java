/*
 * Runs the speed test screen. The start button queues a sequence of pre-test checks (data warning,
 * connectivity, location and an optional place choice). The last step starts the shared
 * TestController, and its phase callbacks then fill three meter groups for ping, download and
 * upload. Callbacks may arrive on any thread, so each handler reposts itself to the main thread
 * through uiHandler before it touches views. While the fragment is resumed, pollUpdates pushes the
 * live value of currentTest into its meter every 100 ms. bindViews, called from onCreateView, must
 * attach the meter views before any meter is refreshed.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.solravik.floq.system.tst.NCQAtestRateBaseA;
import de.solravik.floq.ui.R;
import de.solravik.floq.ui.tst.NCQAuiTstDataBarSpeedo;
import de.solravik.floq.ui.tst.NCQAuiTstDataSpeedo;

import fix.std.appl.FXAapplication;

import java.util.EnumMap;
import java.util.Map;

public class SpeedTestFragment2 extends BackKeyFragment {
    public static final String TAG = SpeedTestFragment2.class.getSimpleName();
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment;
     * every "post to main thread" branch below relies on that being the main thread.
     */
    public final Handler uiHandler = new Handler();

    /**
     * pollUpdates reposts this same instance, which lets onPause cancel the loop with
     * removeCallbacks.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            pollUpdates();
        }
    };

    /**
     * Holds the AsyncFileTask steps queued by runPreTestChecks; while it reports running,
     * runPreTestChecks returns without queueing another sequence.
     */
    public final ActionQueue actionQueue = new ActionQueue();
    /**
     * Filled in the constructor for every MeasurementKind, so meters.get(type) is never null for types in
     * MeasurementKind.all().
     */
    public final Map<MeasurementKind, MeterGroup> meters = new EnumMap<MeasurementKind, MeterGroup>(MeasurementKind.class);

    public RelativeLayout rootLayout;
    public Button startButton;
    public ScrollView scrollView;
    public NCQAuiTstDataSpeedo downloadSpeedo;
    public ProgressDialog progressDialog;
    /**
     * The type whose live value polling shows. Start and progress callbacks set it, and it is
     * cleared to null when a test or the whole run finishes, which makes updateCurrentMeter do
     * nothing.
     */
    public volatile MeasurementKind currentTest;
    /**
     * restartPending and resumePending are each consumed once by onResume. The first reruns the
     * checks with the stored place, and the second clears the meters and shows the cancel label.
     */
    public boolean restartPending;
    public boolean resumePending;
    /**
     * Set by the place chooser and passed to start2. Because it is static it outlives the fragment
     * instance, and runPreTestChecks(true) relies on it since that path skips the chooser.
     */
    public static PlaceType currentResult;
    /**
     * Reset at the start of each check sequence and set by either cancel path; onTestFinished
     * checks it to keep the rate dialog from opening after a user cancel.
     */
    public boolean cancelRequested;
    /**
     * Armed by showStartedState and cleared by updateCurrentMeter the first time upload is the
     * current test, so the dial is relabelled and the view scrolled only once per run.
     */
    public boolean uploadStarted;
    /**
     * Turns controller phase events into fragment calls. onResult and onError both end in
     * onTestFinished, one with a null error and the other with a null result. registerListener
     * adds this listener and onDestroy removes it.
     */
    public final TestController.PhaseListener testListener = new TestController.PhaseListener() {
        @Override
        public void onStart() {
            showStartedState();
        }

        @Override
        public void onResult(TransactionState result, DataHolder detail) {
            SpeedTestFragment2.this.onTestFinished(null, result);
        }

        @Override
        public void onProgress(MeasurementKind type) {
            onTestProgress(type);
        }

        @Override
        public void onError(Throwable error) {
            SpeedTestFragment2.this.onTestFinished(error,null);
        }

        @Override
        public void onTestFinished(MeasurementKind type) {
            onTestResult(type);
        }

        @Override
        public void onTestStarted(MeasurementKind type) {
            SpeedTestFragment2.this.onTestStarted(type);
        }
    };

    public SpeedTestFragment2() {
        for (MeasurementKind type : MeasurementKind.all()) {
            meters.put(type, new MeterGroup());
        }
    }

    /**
     * The fragment gets no test callbacks until this is called; onDestroy removes the same
     * listener instance.
     */
    public void registerListener()
    {
        TestController.getInstanceStatic().addPhaseListener(testListener);
    }

    /**
     * Re-applies the host's current limits to the gauges and leaves their values as they are.
     */
    public final void refreshMeters() {
        applyLimits(false);
    }

    public void setResumePending(boolean pending) {
        resumePending = pending;
    }

    /**
     * With forceReset false, the limits come from the host's transferByteLimit and pingTestLimit
     * objects. With true, they come from each meter's own limitHolder, and all three gauges are
     * then set to -Double.MAX_VALUE, the same no-value mark that clearState uses.
     */
    public final void applyLimits(boolean forceReset) {
        MeterGroup downloadMeter = meters.get(MeasurementKind.download);
        MeterGroup uploadMeter = meters.get(MeasurementKind.upload);
        // Download and upload get the same limit because both meters are drawn on the single
        // download dial bound in bindViews.
        ValueLimit transferLimit = forceReset ? downloadMeter.limitHolder : getTypedHost().transferByteLimit;
        downloadMeter.gauge.setLimit(transferLimit.value);
        uploadMeter.gauge.setLimit(transferLimit.value);

        MeterGroup pingMeter = meters.get(MeasurementKind.ping);
        ValueLimit pingLimit = forceReset ? pingMeter.limitHolder : getTypedHost().pingTestLimit;
        pingMeter.gauge.setLimit(pingLimit.value);

        if (forceReset) {
            downloadMeter.gauge.setValue(-Double.MAX_VALUE);
            uploadMeter.gauge.setValue(-Double.MAX_VALUE);
            pingMeter.gauge.setValue(-Double.MAX_VALUE);
        }
    }
    public void setRestartPending(boolean restart) {
        restartPending = restart;
    }
    /**
     * If location is enabled, the task succeeds at once. Otherwise a dialog appears. Its result
     * handler fails the task and opens location settings on a positive answer. Dismissing it runs
     * this check again with the same task, and its onBeforeItem hook lets the sequence go on.
     */
    public final void checkLocation(final AsyncFileTask task) {
        boolean flag = LocationService.getInstance().isLocationEnabled();
        if (flag) {
            task.setFinished(true);
        } else {
            MessageDialogs.showResDialogWithTitle(
                    R.string.NCQA_SPEEDTEST_NO_LOCATION_TITLE,
                    ResourceIds.ICON_ALERT,
                    R.string.NCQA_SPEEDTEST_NO_LOCATION_MESSAGE,
                    new DialogHelper(DialogHelper.DialogMode.yesNoCancel) {
                        @Override
                        public void onResult(boolean flag) {
                            task.setFinished(false);
                            if (flag)
                                ThreadHelper.openLocationSettings();
                        }
                        @Override
                        public void onDismiss() {
                            checkLocation(task);
                        }

                        @Override
                        public String cancelLabel() {
                            // The cancel, neutral and negative buttons are labelled menu, again
                            // and continue, resolved from MessageDialogs.
                            return resolveLabel(MessageDialogs.btnMenu);
                        }

                        @Override
                        public String neutralLabel() {
                            return resolveLabel(MessageDialogs.btnAgain);}

                        @Override
                        public String negativeLabel() {
                            return resolveLabel(MessageDialogs.btnContinue);
                        }
                        @Override
                        public void onBeforeItem() {
                            task.setFinished(true);
                        }
                    }
            );
        }
    }

    /**
     * The step passes only when both isConnected and hasDataConnection are true. The two failures
     * are handled separately. With no connection, a dialog offers data settings and fails the
     * task. Without a data connection, a second dialog lets the user continue (task succeeds) or
     * stop (task fails).
     */
    public final void checkMobileData(final AsyncFileTask task) {
        boolean isConnected = NetworkUtils.isConnected();
        boolean isConnectedTo3G = NetworkUtils.hasDataConnection();
        if(isConnected && isConnectedTo3G ){
            task.setFinished(true);
        }else {
            if(!isConnected){
                MessageDialogs.showErrorResWithCallback(R.string.NCQA_SPEEDTEST_DATA_DISABLED_TITLE, R.drawable.ncqa_icn_mnu_notes, R.string.NCQA_SPEEDTEST_DATA_DISABLED_MESSAGE, new DialogHelper(DialogHelper.DialogMode.okCancel) {
                    @Override
                    public String positiveLabel() {
                        return resolveLabel(MessageDialogs.btnMenu);
                    }

                    @Override
                    public void onBeforeNotify() {
                        ThreadHelper.openDataSettings();
                    }

                    @Override
                    public void onButton(int buttonIndex) {
                        task.setFinished(false);
                    }

                    @Override
                    protected void onResult(boolean canceled) {
                        task.setFinished(false);
                    }
                });
            }

            if(!isConnectedTo3G ){
                AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
                dlg.setTitle(R.string.NCQA_CELLTYPE_ERROR_TITLE);
                dlg.setMessage(R.string.NCQA_CELLTYPE_ERROR_MESSAGE);
                dlg.setPositiveButton(R.string.NCQA_CELLTYPE_ERROR_CONTINUE, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        task.setFinished(true);
                    }
                });
                dlg.setNegativeButton("Stop", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        task.setFinished(false);
                    }
                });
                dlg.show();
            }

        }
    }
    /**
     * The chosen place is stored in currentResult before the task completes, so the loading step
     * that follows can hand it to start2. Cancelling the chooser fails the task and ends the
     * sequence.
     */
    public final void loadConfiguration(final AsyncFileTask task) {
        PlaceChooserDialog.show(new PlaceChooserDialog.PlaceChooserListener() {
            @Override
            public void onSelected(PlaceType networkType2) {
                currentResult = networkType2;
                task.setFinished(true);
            }

            @Override
            public void onCancel() {
                task.setFinished(false);
            }
        });
    }
    /**
     * This is the final step of the sequence. It marks its task finished first, then shows a
     * spinner that can be cancelled, clears every meter, switches the button to cancel and starts
     * the controller.
     */
    public final void showLoadingDialog(final AsyncFileTask task) {
        task.setFinished(true);
        progressDialog = ProgressDialog.show(
                getActivity(),
                "",
                getText(R.string.NCQA_SPEEDTEST_LOADING_CONFIGURATION_TEXT),
                true,
                true,
                new DialogInterface.OnCancelListener() {
                    // Cancelling the spinner sets cancelRequested before stopping the controller,
                    // so the following onTestFinished will not offer the rate dialog.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelRequested = true;
                        TestController.getInstanceStatic().stop2();
                    }
                }
        );
        // Combined with the cancelable flag passed to show, the back key can still cancel the
        // spinner, but a touch outside it cannot.
        progressDialog.setCanceledOnTouchOutside(false);
        for (MeasurementKind type : MeasurementKind.all()) {
            meters.get(type).clearState();
        }
        startButton.setText(R.string.NCQA_SPEEDTEST_BUTTON_CANCEL);
        rootLayout.invalidate();
        // On the useSavedConfig path this passes whatever an earlier run stored, which is null if
        // no place has been chosen since the class was loaded.
        TestController.getInstanceStatic().start2(currentResult);
    }

    /**
     * The warning appears only when both the host's warn-before-test flag and the settings'
     * show-data-warning flag are true; otherwise the step succeeds immediately.
     */
    public final void checkDataWarning(final AsyncFileTask task) {
        boolean flag2 = getTypedHost().getWarnBeforeTest() && FloqController.getSettings().isShowDataWarning();
        if(flag2){
            final DialogHelper dlgHelper = new DialogHelper(DialogHelper.DialogMode.yesNo ) {
                // Answering the dialog or dismissing it fails the task and stops the sequence;
                // only the onBeforeItem hook lets the test go ahead.
                @Override
                public void onResult(boolean flag) {
                    task.setFinished(false);
                }

                @Override
                public void onDismiss() {
                    task.setFinished(false);
                }

                @Override
                public void onBeforeItem() {
                    // Turns off the host's warning flag before continuing, so later runs in this
                    // host skip the dialog regardless of the settings flag.
                    getTypedHost().setWarnBeforeTest(false);
                    task.setFinished(true);
                }
            };
            final CheckboxDialogs.Builder dlgBuilder = CheckboxDialogs.create(
                    FloqController.getSettings().refShowDataWarning(),
                    true,
                    dlgHelper
            );
            dlgBuilder.setIcon(ResourceIds.ICON_ALERT);
            dlgBuilder.setTitle(getString(R.string.NCQA_HOME_SPEEDTEST_DATA_USAGE_TITLE));
            dlgBuilder.setMessage(R.string.NCQA_HOME_SPEEDTEST_DATA_USAGE_MESSAGE);
            dlgBuilder.show();
        }else{
            task.setFinished(true);
        }
    }

    /**
     * Called off the main thread, it first checks whether any test reports an error. If one does,
     * it sleeps 500 ms on the calling thread and then reposts itself with the same arguments. On
     * the main thread it closes the loading dialog, redraws every meter, clears currentTest and
     * re-enables the button as a repeat button.
     */
    public final void onTestFinished(final Throwable error, final TransactionState result) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            TestController controller = TestController.getInstanceStatic();
            boolean hasError = false;
            for (MeasurementKind type : MeasurementKind.all()) {
                hasError |= controller.getTest(type).getError() != null;
            }
            if (hasError) {
                CommonUtils.sleepQuietly(500);
            }
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    onTestFinished(error, result);
                }
            });
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            for (MeasurementKind type : MeasurementKind.all()) {
                meters.get(type).refreshView(false);
            }
            currentTest = null;
            startButton.setText(R.string.NCQA_SPEEDTEST_BUTTON_REPEAT);
            startButton.setEnabled(true);
            rootLayout.invalidate();
            // The user sees only a generic configuration message; the exception text is shown as a
            // toast only in test mode.
            if (error != null) {
                MessageDialogs.showErrorRes(R.string.NCQA_TEST_CONFIG_MSG);
                if (FloqController.isTestMode()) {
                    MessageDialogs.showLongToast(error.getMessage());
                }
            }
            // The rate dialog opens only for a run that ended normally. It does not open after a
            // user cancel, after an error (the result is null then), or when the result reports
            // itself cancelled.
            if (!cancelRequested && result != null && !result.isCancelled()) {
                getTypedHost().openRateDialog();
            }
        }
    }


    /**
     * After moving to the main thread, it copies the finished test's final value into its meter.
     * It also clears currentTest so that polling no longer overwrites that value.
     */
    public final void onTestResult(final MeasurementKind type) {
        Thread thread = Looper.getMainLooper().getThread();
        if (thread != Thread.currentThread()) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    onTestResult(type);
                }
            });
        } else {
            TestController controller = TestController.getInstanceStatic();
            NetworkTest test = controller.getTest(type);

            MeterGroup group = meters.get(type);
            group.applyFinalResult(test);
            currentTest = null;
        }
    }

    /**
     * On the main thread it records the type and shows that test's first value straight away
     * instead of waiting up to 100 ms for the next poll.
     */
    public final void onTestStarted(final MeasurementKind type) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    onTestStarted(type);
                }
            });
        } else {
            currentTest = type;
            updateCurrentMeter();
        }
    }

    /**
     * Clears all meters, sets the cancel label and arms uploadStarted so the shared dial is
     * relabelled once upload becomes current.
     */
    public final void showStartedState() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    showStartedState();
                }
            });
        } else {
            for (MeasurementKind type : MeasurementKind.all()) {
                meters.get(type).clearState();
            }
            startButton.setText(R.string.NCQA_SPEEDTEST_BUTTON_CANCEL);
            uploadStarted = true;
            rootLayout.invalidate();
        }
    }


    /**
     * The first progress event also closes the loading dialog. A null type only clears
     * currentTest. Any other type resets its meter to stage 1 with value -1 and the undefined
     * label.
     */
    public final void onTestProgress(final MeasurementKind type) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    onTestProgress(type);
                }
            });
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            currentTest = type;
            if (type == null) {
                return;
            }
            meters.get(type).reset();
        }
    }


    /**
     * Attaches the views of the three meters. Ping gets its own bar gauge with an inverted scale
     * and the host's pingTestLimit. Download and upload are both bound to the single download dial
     * and the host's transferByteLimit, so whichever of them is current drives that dial.
     */
    public final void bindViews(View layout) {
        // Long-pressing a gauge offers a scale reset, but only while no test is running; otherwise
        // no menu item is added.
        View.OnCreateContextMenuListener menuListener = new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                if (TestController.getInstanceStatic().isRunning()) {
                    return;
                }
                DialogTracker.addMenuItem(menu, R.string.NCQA_SPEEDTEST_MENU_SCALES_RESET).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return resetScales();
                    }
                });
            }
        };

        ImageView backgroundImage = (ImageView) layout.findViewById(R.id.ncqa_test_start_mBgImv);
        backgroundImage.setAlpha(7);

        rootLayout = (RelativeLayout) layout.findViewById(R.id.ncqa_test_spom_mLayRoot);
        scrollView = (ScrollView) layout.findViewById(R.id.ncqa_test_spom_mLaySroll);
        startButton = (Button) layout.findViewById(R.id.ncqa_test_spom_mBtnStart);

        TextView pingTitle = (TextView) layout.findViewById(R.id.ncqa_test_spom_mPgTit);
        TextView pingValue = (TextView) layout.findViewById(R.id.ncqa_test_spom_mPgTxt);
        ProgressBar pingProgress = (ProgressBar) layout.findViewById(R.id.ncqa_test_spom_mPgPrg);
        NCQAuiTstDataBarSpeedo pingGauge = (NCQAuiTstDataBarSpeedo) layout.findViewById(R.id.ncqa_test_spom_mPgSee);
        pingGauge.setOnCreateContextMenuListener(menuListener);
        pingGauge.setLimit(getTypedHost().pingTestLimit.value);
        pingGauge.setMajorTickStep(5.0);
        pingGauge.setMinorTicks(4);
        // The host's limit objects are handed to the meters as their limit holders, so every
        // refreshView writes the gauge's computed limit back into the host's object.
        meters.get(MeasurementKind.ping).bindBarGauge(pingTitle, pingValue, pingGauge, pingProgress, getTypedHost().pingTestLimit);

        TextView downloadTitle = (TextView) layout.findViewById(R.id.ncqa_test_spom_mDlTit);
        TextView downloadValue = (TextView) layout.findViewById(R.id.ncqa_test_spom_mDlTxt);
        ProgressBar downloadProgress = (ProgressBar) layout.findViewById(R.id.ncqa_test_spom_mDlPrg);
        downloadSpeedo = (NCQAuiTstDataSpeedo) layout.findViewById(R.id.ncqa_test_spom_mDlSee);
        downloadSpeedo.setOnCreateContextMenuListener(menuListener);
        downloadSpeedo.setLimit(getTypedHost().transferByteLimit.value);
        downloadSpeedo.setMajorTickStep(5.0);
        downloadSpeedo.setMinorTicks(4);
        meters.get(MeasurementKind.download).bindDialGauge(downloadTitle, downloadValue, downloadSpeedo, downloadProgress, getTypedHost().transferByteLimit);

        TextView uploadTitle = (TextView) layout.findViewById(R.id.ncqa_test_spom_mUlTit);
        TextView uploadValue = (TextView) layout.findViewById(R.id.ncqa_test_spom_mUlTxt);
        ProgressBar uploadProgress = (ProgressBar) layout.findViewById(R.id.ncqa_test_spom_mUlPrg);
        meters.get(MeasurementKind.upload).bindDialGauge(uploadTitle, uploadValue, downloadSpeedo, uploadProgress, getTypedHost().transferByteLimit);

        // The same button cancels a running test (after confirmation) or starts a new sequence
        // that includes the place chooser.
        startButton.setOnClickListener(new ClickCallback() {
            @Override
            public void onClick() {
                boolean isRunning = TestController.getInstanceStatic().isRunning();
                if (isRunning) {
                    confirmCancel();
                } else {
                    runPreTestChecks(false);
                }
            }
        });

        DisplayMetrics metrics = FXAapplication.getDisplayMetrics();
        // On screens whose longer side is under 400 pixels, this shrinks the button text, fixes
        // the button height at 30 pixels and shrinks each meter's title.
        if (Math.max(metrics.widthPixels, metrics.heightPixels) < 400) {
            startButton.setTextSize(16.0F);
            startButton.getLayoutParams().height = 30;
            for (MeasurementKind type : MeasurementKind.all()) {
                meters.get(type).titleView.setTextSize(16.0F);
            }
        }
    }

    /**
     * Resets the host's limits, then applies the meters' own limit holders and clears the gauge
     * values. Returning true consumes the menu click.
     */
    public boolean resetScales() {
        getTypedHost().resetLimits();
        applyLimits(true);
        return true;
    }

    /**
     * Returns at once while a sequence is still running. Otherwise it clears cancelRequested and
     * queues the data warning, mobile data and location checks. It then adds the place chooser
     * unless useSavedConfig is true, adds the loading step and runs the queue. Each step reports
     * success or failure through setFinished on its own task. onResume passes true to restart with
     * the stored place.
     */
    public final void runPreTestChecks(boolean useSavedConfig) {
        boolean running = actionQueue.isRunning();
        if (running) {
            return;
        }
        cancelRequested = false;
        actionQueue.add(new AsyncFileTask() {

            @Override
            public void onExecute() {
                checkDataWarning(this);
            }
        });
        actionQueue.add(new AsyncFileTask() {
            @Override
            public void onExecute() {
                checkMobileData(this);
            }
        });
        actionQueue.add(new AsyncFileTask() {
            @Override
            public void onExecute() {
                checkLocation(this);
            }
        });
        if (!useSavedConfig) {
            actionQueue.add(new AsyncFileTask() {
                @Override
                public void onExecute() {
                    loadConfiguration(this);
                }
            });
        }
        actionQueue.add(new AsyncFileTask() {
            @Override
            public void onExecute() {
                showLoadingDialog(this);
            }
        });
        actionQueue.run();
    }

    /**
     * Does nothing once the controller has stopped. Confirming marks cancelRequested, stops the
     * controller, clears the meters and calls this method again, which shows the dialog once more
     * only if the controller still reports running.
     */
    public final void confirmCancel() {
        boolean isRunning = TestController.getInstanceStatic().isRunning();
        if (!isRunning) {
            return;
        }
        MessageDialogs.showResDialogWithTitle(
                R.string.NCQA_SPEEDTEST_CANCEL_TITLE,
                ResourceIds.ICON_ALERT,
                R.string.NCQA_SPEEDTEST_CANCEL_MESSAGE,
                new DialogHelper(DialogHelper.DialogMode.yesNo) {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onBeforeItem() {
                        cancelRequested = true;
                        TestController.getInstanceStatic().stop2();
                        for (MeasurementKind type : MeasurementKind.all()) {
                            meters.get(type).clearState();
                        }
                        rootLayout.invalidate();
                        confirmCancel();
                    }
                }
        );
    }
    /**
     * The finally block reposts the task after 100 ms even if an update throws, so polling keeps
     * going until onPause removes it.
     */
    public final void pollUpdates() {
        try {
            logConnectionInfo();
            updateCurrentMeter();
        } finally {
            uiHandler.postDelayed(refreshTask, 100L);
        }
    }
    public final void updateCurrentMeter() {
        // currentTest is volatile and callbacks may change it, so it is read once here and the
        // local copy is used for the whole update.
        MeasurementKind currentType = currentTest;
        if (currentType == null) {
            return;
        }
        // On the first upload update after a start, this relabels the shared dial for upload and
        // scrolls to the bottom.
        if (currentType == MeasurementKind.upload && uploadStarted) {
            downloadSpeedo.setLabel(StringResources.getString(R.string.NCQA_GENERAL_UPLOAD_NAME));
            scrollView.scrollTo(0, scrollView.getBottom());
            uploadStarted = false;
        }
        TestController controller = TestController.getInstanceStatic();
        MeterGroup group = meters.get(currentType);
        // Applies the live result and then re-applies the host limits; refreshView inside
        // applyResult has just written the gauge's computed limit into those holders.
        group.applyResult(controller.getTest(currentType));
        refreshMeters();
    }

    // Builds a summary of the current cell and Wi-Fi connection in test mode; the text is not used further.
    public final void logConnectionInfo() {
        if (!FloqController.isTestMode()) {
            return;
        }
        TelephonyMonitor.NetworkSnapshot netState = TelephonyMonitor.getInstance().getState();
        WifiStateMonitor.WifiSnapshot wifiState = WifiStateMonitor.getInstance().getCurrentSnapshot();

        new StringBuilder(1000)
                .append(netState.getOperatorName())
                .append(" | ")
                .append(netState.getNetworkType())
                .append('(')
                .append(netState.getNetworkTypeCode())
                .append(')')
                .append(" | ")
                .append(netState.getCellType())
                .append('-')
                .append(netState.getCellId())
                .append('-')
                .append(netState.getLac())
                .append(" | ")
                .append(netState.getSignalStrength())
                .append("dBm")
                .append('\n')
                .append(wifiState.getWifiInfo().getSSID())
                .append(" | ")
                .append(wifiState.getWifiInfo().getLinkSpeed())
                .append("Mbps")
                .append(" | ")
                .append(wifiState.getIpAddressText())
                .append(" | ")
                .append(wifiState.getWifiInfo().getRssi())
                .append("dBm");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout params come from the container that
        // adds it.
        View layout = inflater.inflate(R.layout.ncqa_test_frgmt_start_speedo, null);
        bindViews(layout);
        // Raises the thread running onCreateView to Thread.MAX_PRIORITY.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TestController.getInstanceStatic().removePhaseListener(testListener);
    }

    @Override
    public void onPause() {
        // Stops polling while paused; onResume restarts it.
        uiHandler.removeCallbacks(refreshTask);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Polling starts 200 ms after the fragment resumes.
        uiHandler.postDelayed(refreshTask, 200L);

        // A pending restart reruns the checks 200 ms later with useSavedConfig true, so the place
        // chooser is skipped and the static currentResult is used.
        if (restartPending) {
            restartPending = false;
            uiHandler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            runPreTestChecks(true);
                        }
                    },
                    200L
            );
        }
        if (resumePending) {
            resumePending = false;
            for (MeasurementKind type : MeasurementKind.all()) {
                meters.get(type).clearState();
            }
            startButton.setText(R.string.NCQA_SPEEDTEST_BUTTON_CANCEL);
            rootLayout.invalidate();
        }
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    /**
     * Holds one meter's state and views. stage feeds the progress bar, lastValue the gauge and
     * valueText the label, and refreshView copies all three to the views. -Double.MAX_VALUE marks
     * an empty meter after clearState; reset uses -1 at stage 1 for a test that has just begun.
     */
    public final class MeterGroup {
        public NCQAuiTstDataSpeedo gauge;
        public TextView titleView;
        public TextView valueView;
        public ProgressBar progressBar;
        public int stage = 0;
        public double lastValue = -Double.MAX_VALUE;
        public String valueText = StringResources.getString(R.string.NCQA_UI_TOOLS_FRMT_TXT_UNDEF);
        public UnitFormatter gaugeModel;
        public ValueLimit limitHolder;

        public void reset() {
            stage = 1;
            lastValue = -1;
            valueText = StringResources.getString(R.string.NCQA_UI_TOOLS_FRMT_TXT_UNDEF);
            refreshView(true);
        }
        /**
         * Takes the measurement value without the count check that applyResult uses and formats it
         * with the bound formatter.
         */
        public final void applyFinalResult(NetworkTest test) {
            lastValue = test.getMeasurement().getValue();
            valueText = gaugeModel.format(lastValue);
            if (test.getError() != null) {
                test.getError().getMessage();
            }
            // The stage is set to 100 only when the test is neither done nor in error; otherwise
            // it keeps the last progress value.
            if (test.isDone() || test.getError() != null) {
            } else {
                stage = 100;
            }
            refreshView(false);
        }

        public void clearState() {
            stage = 0;
            lastValue = -Double.MAX_VALUE;
            valueText = StringResources.getString(R.string.NCQA_UI_TOOLS_FRMT_TXT_UNDEF);
            refreshView(false);
        }

        /**
         * bindGauge, or one of its wrappers, must run before any other method here, since
         * refreshView dereferences gauge, valueView, progressBar and limitHolder. It ends with one
         * refresh that shows the initial undefined label.
         */
        public final void bindGauge(UnitFormatter gaugeModel, TextView titleView, TextView valueView, ProgressBar progressBar, NCQAuiTstDataSpeedo gauge, ValueLimit limitHolder, boolean inverted) {
            this.gaugeModel = gaugeModel;
            this.titleView = titleView;
            this.valueView = valueView;
            this.progressBar = progressBar;
            this.gauge = gauge;
            gauge.setInverted(inverted);
            this.limitHolder = limitHolder;
            refreshView(false);
        }

        /**
         * Bar gauges get the default formatter and an inverted scale; dial gauges get the
         * secondary formatter and a normal scale.
         */
        public void bindBarGauge(TextView titleView, TextView valueView, NCQAuiTstDataBarSpeedo gauge, ProgressBar progressBar, ValueLimit limitHolder) {
            bindGauge(new DefaultTextFormatter(), titleView, valueView, progressBar, gauge, limitHolder, true);
        }

        public void bindDialGauge(TextView titleView, TextView valueView, NCQAuiTstDataSpeedo gauge, ProgressBar progressBar, ValueLimit limitHolder) {
            bindGauge(new SecondaryTextFormatter(), titleView, valueView, progressBar, gauge, limitHolder, false);
        }

        public final void refreshView(boolean flag) {
            gauge.setValue(lastValue);
            // Every refresh writes the gauge's computed limit back into the bound ValueLimit.
            // Download and upload share one such object.
            limitHolder.value = gauge.computeNiceLimit();
            gauge.invalidate();
            valueView.setText(valueText);
            progressBar.setProgress(stage);
        }

        /**
         * Progress and the label always follow the test. For NCQAtestRateBaseA tests, though,
         * lastValue changes only once the measurement count exceeds 1000. For example, at a count
         * of 800 after reset, -1 is formatted and shown again; at 1001 the new value replaces it.
         */
        public void applyResult(NetworkTest test) {
            stage = test.getProgress();
            double newValue = test.getMeasurement().getValue();
            if (!(test instanceof NCQAtestRateBaseA) || test.getMeasurement().getCount() > 1000) {
                lastValue = newValue;
            }
            valueText = gaugeModel.format(lastValue);
            refreshView(test.isRunning());
        }
    }

}
