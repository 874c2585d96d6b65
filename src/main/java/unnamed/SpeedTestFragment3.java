/*
 * Runs a network speed test and shows its progress. runChecks queues a chain of dialog checks:
 * data warning, mobile data, location and, unless retrying, server choice. The last queued task,
 * showLoadingDialog, starts the TestController. The controller's PhaseListener callbacks may
 * arrive off the main thread. Each handler reposts itself to mainHandler and then updates one
 * MetricPanel per MeasurementKind. While the fragment is resumed, updateTask polls every 100 ms to
 * refresh the running phase's panel and the bar scales. currentPhase and cancelled are shared by
 * the callbacks, the polling and the dialogs.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.solravik.floq.system.tst.NCQAtestRateBaseA;
import de.solravik.floq.ui.R;
import de.solravik.floq.ui.tst.NCQAuiTstDataBarHorSimple;
import de.solravik.floq.ui.tst.NCQAuiTstDataProgr;

import fix.std.appl.FXAapplication;

import java.util.EnumMap;
import java.util.Map;

/**
 * Controller fragment that shows the ping, download and upload test progress.
 */
public final class SpeedTestFragment3 extends BackKeyFragment {

    /**
     * Also returned by getTitle.
     */
    public static final String TAG = SpeedTestFragment3.class.getSimpleName();
    /**
     * Set by fetchConfig and passed to start2. It is static, so a retry that skips the server
     * chooser reuses the last choice, even across fragment instances.
     */
    public static PlaceType selectedServer;

    public RelativeLayout rootLayout;
    public TextView stateText;
    public Button startButton;
    public ImageButton placeButton;

    public ProgressDialog progressDialog;
    /**
     * Created without a Looper, so it binds to the thread that constructs the fragment. The
     * callbacks post here to reach the UI thread, which works only if the fragment is built on the
     * main thread.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Drives the polling loop, because periodicUpdate reposts this same runnable after each run.
     * onPause removes it and onResume schedules it again.
     */
    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            SpeedTestFragment3.this.periodicUpdate();
        }
    };
    /**
     * Holds the pre-test chain built by runChecks. Each check ends its task through setFinished,
     * passing true when the user may go on and false when they declined.
     */
    public final TaskQueue taskQueue = new TaskQueue();

    /**
     * Filled by the constructor with one panel for every kind in MeasurementKind.all(). Lookups
     * for those kinds therefore never return null.
     */
    public final Map<MeasurementKind, MetricPanel> phaseViews =
            new EnumMap<>(MeasurementKind.class);

    /**
     * Written on the main thread by the phase handlers and read by refreshCurrentPhase on each
     * poll. A null value stops the polling from touching any panel.
     */
    public volatile MeasurementKind currentPhase;
    public boolean resetOnResume;
    public boolean restartPending;
    /**
     * Set by a user cancel, either from the loading dialog or from the cancel confirmation. It is
     * cleared only by runChecks, so it stays true after a cancelled run until the next start.
     */
    public boolean cancelled;

    /**
     * Maps controller events onto fragment handlers whose names cross over. onResult and onError
     * both go to onTestFinished, with the other argument null. onProgress goes to onCurrentPhase,
     * the per-phase onTestFinished goes to onPhaseResult, and onTestStarted goes to onPhaseBegin.
     */
    public final TestController.PhaseListener testListener = new TestController.PhaseListener() {
        @Override
        public void onStart() {
            SpeedTestFragment3.this.resetViews();
        }

        @Override
        public void onResult(TransactionState result, DataHolder session) {
            SpeedTestFragment3.this.onTestFinished(null, result);
        }

        @Override
        public void onProgress(MeasurementKind phase) {
            SpeedTestFragment3.this.onCurrentPhase(phase);
        }

        @Override
        public void onTestFinished(MeasurementKind phase) {
            SpeedTestFragment3.this.onPhaseResult(phase);
        }

        @Override
        public void onError(Throwable error) {
            SpeedTestFragment3.this.onTestFinished(error, null);
        }

        @Override
        public void onTestStarted(MeasurementKind phase) {
            SpeedTestFragment3.this.onPhaseBegin(phase);
        }
    };

    public SpeedTestFragment3() {
        for (final MeasurementKind m : MeasurementKind.all()) {
            phaseViews.put(m, new MetricPanel());
        }
    }

    /**
     * Adds testListener to the controller singleton. onDestroy removes it, so each registration
     * has a matching removal when the fragment is destroyed.
     */
    public void registerListener() {
        TestController ctrl = TestController.getInstanceStatic();
        ctrl.addPhaseListener(this.testListener);
    }

    /**
     * Rescales the bars from the host's limits, which MetricPanel.refresh keeps rewriting from
     * each bar's nice scale. Download and upload both read transferByteLimit, so they always show
     * the same range.
     */
    public final void updateMetricBars() {
        final MetricPanel dlc = phaseViews.get(MeasurementKind.download);
        final MetricPanel ulc = phaseViews.get(MeasurementKind.upload);
        final double scale =
                getTypedHost().transferByteLimit.value;
        dlc.gaugeView.setScale(scale);
        ulc.gaugeView.setScale(scale);
        phaseViews.get(MeasurementKind.ping).gaugeView.setScale(getTypedHost().pingTestLimit.value);
    }

    public void setResetOnResume(boolean r) {
        resetOnResume = r;
    }

    public void setRestartPending(boolean r) {
        restartPending = r;
    }

    /**
     * Passes the task straight through when location is enabled. Otherwise it opens a three-button
     * dialog.
     */
    public final void checkLocation(final AsyncFileTask task) {
        final Report report = Report.getInstance();
        if (report.isLocationEnabled()) {
            task.setFinished(true);
            return;
        }
        MessageDialogs.showResDialogWithTitle(
                R.string.NCQA_SPEEDTEST_NO_LOCATION_TITLE,
                ResourceIds.ICON,
                R.string.NCQA_SPEEDTEST_NO_LOCATION_MESSAGE,
                new DialogHelper(DialogHelper.DialogMode.yesNoCancel) {
                    @Override
                    public String cancelLabel() {
                        return resolveLabel(MessageDialogs.btnMenu);
                    }

                    @Override
                    public String neutralLabel() {
                        return resolveLabel(MessageDialogs.btnAgain);
                    }

                    @Override
                    public String negativeLabel() {
                        return resolveLabel(MessageDialogs.btnContinue);
                    }

                    // Ends the chain. A positive answer also opens the location settings, so the
                    // user must start the test again afterwards.
                    @Override
                    public void onResult(boolean positive) {
                        task.setFinished(false);
                        if (positive) {
                            ThreadHelper.openLocationSettings();
                        }
                    }

                    // Re-enters the check with the same task. If location is now on, the chain
                    // goes on; if not, the dialog appears again.
                    @Override
                    public void onDismiss() {
                        SpeedTestFragment3.this.checkLocation(task);
                    }

                    @Override
                    public void onBeforeItem() {
                        task.setFinished(true);
                    }
                });
    }

    /**
     * The task passes only when the device is connected and has a data connection. Each failing
     * condition opens its own dialog, so with neither condition met two dialogs open.
     */
    public final void checkMobileDataPermission(final AsyncFileTask task) {
        final boolean dataEnabled = NetworkUtils.isConnected();
        final boolean dataType    = NetworkUtils.hasDataConnection();
        if (dataEnabled && dataType) {
            // Mobile network data supported
            task.setFinished(true);
            return;
        }
        if (!dataEnabled) {
            // None of this dialog's callbacks finish the task with true. The chain stops here even
            // after the data settings open, and the user has to start again.
            MessageDialogs.showErrorResWithCallback(
                    R.string.NCQA_SPEEDTEST_DATA_DISABLED_TITLE,
                    R.drawable.ncqa_icn_mnu_notes,
                    R.string.NCQA_SPEEDTEST_DATA_DISABLED_MESSAGE,
                    new DialogHelper(DialogHelper.DialogMode.okCancel) {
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
        if (!dataType) {
            // Continue lets the test run on the current connection type, and Stop ends the chain.
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.NCQA_CELLTYPE_ERROR_TITLE);
            builder.setMessage(R.string.NCQA_CELLTYPE_ERROR_MESSAGE);
            builder.setPositiveButton(R.string.NCQA_CELLTYPE_ERROR_CONTINUE,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            task.setFinished(true);
                        }
                    });
            builder.setNegativeButton("Stop",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            task.setFinished(false);
                        }
                    });
            builder.show();
        }
    }

    /**
     * Lets the user pick a test server. The pick is kept in selectedServer for showLoadingDialog;
     * cancelling ends the chain.
     */
    public final void fetchConfig(final AsyncFileTask task) {
        PlaceChooserDialog.show(new PlaceChooserDialog.PlaceChooserListener() {
            @Override
            public void onSelected(PlaceType place) {
                selectedServer = place;
                task.setFinished(true);
            }

            @Override
            public void onCancel() {
                task.setFinished(false);
            }
        });
    }

    /**
     * Last task of the chain. It finishes itself first and then starts the test.
     */
    public final void showLoadingDialog(final AsyncFileTask task) {
        task.setFinished(true);
        // The dialog can be cancelled with the back key but not by touching outside it. Cancelling
        // marks the run cancelled and stops the controller. onCurrentPhase or onTestFinished
        // dismisses it.
        progressDialog = ProgressDialog.show(getActivity(), "",
                getText(R.string.NCQA_SPEEDTEST_LOADING_CONFIGURATION_TEXT),
                true, true,
                new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelled = true;
                        TestController ctrl = TestController.getInstanceStatic();
                        ctrl.stop2();
                    }
                });
        progressDialog.setCanceledOnTouchOutside(false);
        // Puts the UI in its running state before start2: cleared panels, a cancel label on the
        // start button and the place button disabled.
        for (final MeasurementKind m : MeasurementKind.all()) {
            phaseViews.get(m).clear();
        }
        startButton.setText(R.string.NCQA_SPEEDTEST_BUTTON_CANCEL);
        placeButton.setEnabled(false);
        rootLayout.invalidate();
        TestController ctrl = TestController.getInstanceStatic();
        ctrl.start2(selectedServer);
    }

    /**
     * Skipped when either the host flag or the stored setting turns the warning off. Accepting the
     * dialog turns off the host flag for later runs and continues. Any other outcome ends the
     * chain.
     */
    public final void checkDataUsage(final AsyncFileTask task) {
        if (!getTypedHost().getWarnBeforeTest()
                || !FloqController.getSettings().isShowDataWarning()) {
            task.setFinished(true);
            return;
        }
        final DialogHelper dataWarning = new DialogHelper(DialogHelper.DialogMode.yesNo) {

            @Override
            public void onResult(boolean positive) {
                task.setFinished(false);
            }

            @Override
            public void onDismiss() {
                task.setFinished(false);
            }

            @Override
            public void onBeforeItem() {
                getTypedHost().setWarnBeforeTest(false);
                task.setFinished(true);
            }
        };
        // The checkbox dialog is bound to the settings reference behind isShowDataWarning, so
        // ticking it can silence the warning through the settings as well.
        final CheckboxDialogs.Builder builder = CheckboxDialogs.create(
                FloqController.getSettings().refShowDataWarning(),
                true,
                dataWarning);
        builder.setIcon(ResourceIds.ICON);
        // Devices at API 19 or lower get the data-usage title; newer ones get the generic continue
        // title.
        builder.setTitle(getString(Build.VERSION.SDK_INT <= 19 ?
                R.string.NCQA_HOME_SPEEDTEST_DATA_USAGE_TITLE :
                R.string.FXA_DLG_CONFIRM_EXT_CONTINUE));
        builder.setMessage(R.string.NCQA_HOME_SPEEDTEST_DATA_USAGE_MESSAGE);
        builder.show();
    }

    /**
     * Off the main thread, it first checks every phase for an error. If any phase failed, the
     * calling thread sleeps 500 ms before the method reposts itself, so an error result reaches
     * the UI half a second later.
     */
    public final void onTestFinished(final Throwable error, final TransactionState result) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            final TestController ctrl = TestController.getInstanceStatic();
            boolean isError = false;
            for (final MeasurementKind m : MeasurementKind.all()) {
                final NetworkTest t = ctrl.getTest(m);
                isError |= (t.getError() != null);
            }
            if (isError) {
                CommonUtils.sleepQuietly(500);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SpeedTestFragment3.this.onTestFinished(error, result);
                }
            });
            return;
        }
        // Covers a test that ends before any progress event has dismissed the loading dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // refresh(false) draws every bar and progress view as finished, whether or not its phase
        // ran.
        for (final MeasurementKind m : MeasurementKind.all()) {
            phaseViews.get(m).refresh(false);
        }
        // Clearing the phase stops the 100 ms polling from updating any panel.
        currentPhase = null;
        startButton.setText(R.string.NCQA_SPEEDTEST_BUTTON_REPEAT);
        startButton.setEnabled(true);
        placeButton.setEnabled(true);
        rootLayout.invalidate();
        if (error != null) {
            MessageDialogs.showErrorRes(R.string.NCQA_TEST_CONFIG_MSG);
            if (FloqController.isTestMode()) {
                MessageDialogs.showLongToast(error.getMessage());
            }
        }
        // The rate dialog opens only for a non-null, non-cancelled result of a run that was not
        // cancelled. The error path passes null, so errors never open it.
        if (!cancelled
         && result != null && !result.isCancelled()) {
            getTypedHost().openRateDialog();
        }
    }

    /**
     * cancelled is checked both on the worker call and again on the reposted call. A cancel that
     * lands between the two still drops the result.
     */
    public final void onPhaseResult(final MeasurementKind phase) {
        if (cancelled) {
            // Cancelled, do not set values
            return;
        }
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SpeedTestFragment3.this.onPhaseResult(phase);
                }
            });
            return;
        }
        final TestController ctrl = TestController.getInstanceStatic();
        final NetworkTest t = ctrl.getTest(phase);
        // The panel gets its final value, error text and progress from the finished test.
        phaseViews.get(phase).applyTestResult(t);
        // Now the test of current phase is finished
        currentPhase = null;
    }

    /**
     * Sets the running phase and draws it at once instead of waiting up to 100 ms for the next
     * poll.
     */
    public final void onPhaseBegin(final MeasurementKind phase) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SpeedTestFragment3.this.onPhaseBegin(phase);
                }
            });
            return;
        }
        currentPhase = phase;
        refreshCurrentPhase();
    }

    /**
     * Returns the UI to the running state when the controller reports a start. On API 21 and
     * above, the worker thread also calls SystemHelper.releaseResources before reposting.
     */
    public final void resetViews() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            if (Build.VERSION.SDK_INT >= 21) {
                SystemHelper.releaseResources();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SpeedTestFragment3.this.resetViews();
                }
            });
            return;
        }
        for (final MeasurementKind m : MeasurementKind.all()) {
            phaseViews.get(m).clear();
        }
        startButton.setText(R.string.NCQA_SPEEDTEST_BUTTON_CANCEL);
        placeButton.setEnabled(false);
        rootLayout.invalidate();
    }

    /**
     * The first progress event closes the loading dialog. A null phase only clears currentPhase.
     */
    public final void onCurrentPhase(final MeasurementKind phase) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SpeedTestFragment3.this.onCurrentPhase(phase);
                }
            });
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        currentPhase = phase;
        if (phase == null) {
            return;
        }
        MetricPanel c = phaseViews.get(phase);
        // reset() sets progress to 1 and value to -1 and draws the panel as still running.
        c.reset();
    }

    /**
     * Holds the state and views of one phase row. The fields are the source of truth, and refresh
     * copies them into the views.
     */
    public final class MetricPanel {

        public UnitFormatter formatter;
        public TextView titleText;
        public TextView valueText;
        public TextView errorText;
        public ImageView flagView;
        public NCQAuiTstDataProgr progressView;
        public NCQAuiTstDataBarHorSimple gaugeView;
        public ValueLimit gauge;
        public String errorMessage;
        public int progress = 0;
        /**
         * Sentinel for no value, restored by clear(). reset() uses -1 instead, for a phase that
         * has started but has not measured yet.
         */
        public double value = -Double.MAX_VALUE;
        public String valueLabel;

        public MetricPanel() {
            this.valueLabel = StringResources.getString(R.string.NCQA_UI_TOOLS_FRMT_TXT_UNDEF);
        }

        public void reset() {
            errorMessage = null;
            progress = 1;
            value = -1;
            valueLabel = StringResources.getString(R.string.NCQA_UI_TOOLS_FRMT_TXT_UNDEF);
            refresh(true);
        }

        /**
         * Progress goes to 100 only when the test has stopped without an error. A failed test
         * keeps its last polled progress and shows its error text.
         */
        public final void applyTestResult(final NetworkTest p) {
            value = p.getMeasurement().getValue();
            valueLabel = formatter.format(value);
            if (p.getError() != null) {
                // Test mode shows the raw exception message; otherwise the user sees a formatted
                // message with the test's error code.
                if (FloqController.isTestMode()) {
                    errorMessage = p.getError().getMessage();
                } else {
                    errorMessage = StringResources.getFormattedString(R.string.NCQA_TEST_EXECUTE_ERROR, p.getErrorCode());
                }
            }
            if (!p.isRunning() && p.getError() == null) {
                progress = 100;
            }
            refresh(false);
        }

        /**
         * Only a bound panel redraws, since flagView is set only by bind. An unbound panel just
         * has its fields reset.
         */
        public void clear() {
            errorMessage = null;
            progress = 0;
            value = -Double.MAX_VALUE;
            valueLabel = StringResources.getString(R.string.NCQA_UI_TOOLS_FRMT_TXT_UNDEF);
            if (flagView != null) {
                flagView.setVisibility(View.INVISIBLE);
                refresh(false);
            }
        }

        /**
         * The parameter named value shadows the double field of the same name. Inside this method,
         * value is the TextView.
         */
        public final void bind(
                final UnitFormatter valueFormatter,
                final TextView title,
                final TextView value,
                final TextView error,
                final ImageView flag,
                final NCQAuiTstDataProgr progr,
                final NCQAuiTstDataBarHorSimple barChart,
                final ValueLimit g,
                final boolean inverted) {
            formatter = valueFormatter;
            titleText = title;
            valueText = value;
            errorText = error;
            flagView = flag;
            progressView = progr;
            gaugeView = barChart;
            gauge = g;
            barChart.setInverted(inverted);
            // The final refresh(false) draws the undefined label and an empty bar in the finished
            // style.
            flagView.setVisibility(View.INVISIBLE);
            refresh(false);
        }

        public void bindPing(
                final TextView title,
                final TextView value,
                final TextView error,
                final ImageView flag,
                final NCQAuiTstDataProgr progr,
                final NCQAuiTstDataBarHorSimple barChart,
                final ValueLimit gauge) {
            // Ping bars are drawn inverted, unlike the two rate bars.
            bind(new DefaultTextFormatter(),
                 title, value, error, flag, progr, barChart, gauge, true);
        }

        public void bindRate(
                final TextView title,
                final TextView value,
                final TextView error,
                final ImageView flag,
                final NCQAuiTstDataProgr progr,
                final NCQAuiTstDataBarHorSimple barChart,
                final ValueLimit gauge) {
            bind(new SecondaryTextFormatter(),
                 title, value, error, flag, progr, barChart, gauge, false);
        }

        /**
         * Pushes the field values into the views. It writes the bar's computed scale back into the
         * shared ValueLimit, and upload and download share one ValueLimit, so the last refresh wins. With
         * isRunning false, the bar and progress are marked finished.
         */
        public void refresh(final boolean isRunning) {
            // bind sets all the views together, so a null title means no view has been bound yet.
            if (titleText == null) {
                // Views has not been bound yet
                return;
            }
            // Set current value to text
            valueText.setText(valueLabel);
            // Set current progress value
            progressView.setProgress(progress);
            // Set current value to gauge
            gaugeView.setValue(value);
            // Set current range to gauge
            gauge.value = gaugeView.computeNiceScale();
            // Check if we are finished
            if (!isRunning) {
                gaugeView.setFinish();
                progressView.setFinish();
            }
            // Draw changes on progress bar and gauge
            gaugeView.invalidate();
            progressView.invalidate();
            // Show message from network test if there was any
            if (!CommonUtils.isEmptyString(errorMessage)) {
                errorText.setText(errorMessage);
                errorText.setVisibility(View.VISIBLE);
            } else {
                errorText.setVisibility(View.GONE);
            }
        }

        /**
         * Progress and the text label follow every poll. For NCQAtestRateBaseA tests, the bar
         * value moves only after more than 1000 samples: with exactly 1000 samples, the label
         * shows the new figure but the bar keeps its previous value.
         */
        public void update(final NetworkTest test) {
            final double v = test.getMeasurement().getValue();
            progress = test.getProgress();
            valueLabel = formatter.format(v);
            if ((test instanceof NCQAtestRateBaseA)
             && (test.getMeasurement().getSampleCount() <= 1000)) {
                // Wait until 1000 samples has been gathered
            } else {
                value = v;
            }
            // While the test is still in progress, the bar and progress view are not marked
            // finished.
            refresh(test.isInProgress());
        }
    }

    /**
     * Each panel's gauge is the host ValueLimit that resetLimits has just reset, so reading
     * gauge.value applies the reset range. Returns true to consume the menu click.
     */
    public boolean resetScales() {
        getTypedHost().resetLimits();
        for (final MeasurementKind m : MeasurementKind.all()) {
            final MetricPanel mp = phaseViews.get(m);
            mp.gaugeView.setScale(mp.gauge.value);
            mp.clear();
        }
        return true;
    }

    public final void runChecks(boolean retry) {
        // Ignores a second start while a chain is still running, for example from a double tap.
        if (taskQueue.isBusy()) {
            return;
        }
        cancelled = false;
        // Run as task queue to execute dialogs and activities
        taskQueue.enqueue(new AsyncFileTask() {
            @Override
            public void onExecute() {
                SpeedTestFragment3.this.checkDataUsage(this);
            }
        });
        taskQueue.enqueue(new AsyncFileTask() {
            @Override
            public void onExecute() {
                SpeedTestFragment3.this.checkMobileDataPermission(this);
            }
        });
        taskQueue.enqueue(new AsyncFileTask() {
            @Override
            public void onExecute() {
                SpeedTestFragment3.this.checkLocation(this);
            }
        });
        // A retry, as queued by onResume, skips the server chooser and reuses selectedServer,
        // leaving four tasks instead of five.
        if (!retry) {
            taskQueue.enqueue(new AsyncFileTask() {
                @Override
                public void onExecute() {
                    SpeedTestFragment3.this.fetchConfig(this);
                }
            });
        }
        taskQueue.enqueue(new AsyncFileTask() {
            @Override
            public void onExecute() {
                SpeedTestFragment3.this.showLoadingDialog(this);
            }
        });
        taskQueue.start();
    }

    /**
     * Shown only while a test runs. Confirming marks the run cancelled and clears the panels
     * before stop2, so late phase results are dropped.
     */
    public final void confirmCancelTest() {
        final TestController ctrl = TestController.getInstanceStatic();
        if (!ctrl.isRunning()) {
            return;
        }
        MessageDialogs.showResDialogWithTitle(
                R.string.NCQA_SPEEDTEST_CANCEL_TITLE,
                ResourceIds.ICON,
                R.string.NCQA_SPEEDTEST_CANCEL_MESSAGE,
                new DialogHelper(DialogHelper.DialogMode.yesNo) {

                    // Dismissing leaves the test running.
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onBeforeItem() {
                        cancelled = true;
                        for (final MeasurementKind m : MeasurementKind.all()) {
                            phaseViews.get(m).clear();
                        }
                        rootLayout.invalidate();
                        TestController.getInstanceStatic().stop2();
                    }
                });
    }

    public final void bindViews(final View view) {
        // The scale-reset menu item is offered only while no test runs.
        final View.OnCreateContextMenuListener ctxL = new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                TestController ctrl = TestController.getInstanceStatic();
                if (ctrl.isRunning()) {
                    return;
                }
                DialogTracker
                    .addMenuItem(menu, R.string.NCQA_SPEEDTEST_MENU_SCALES_RESET)
                    .setOnMenuItemClickListener(
                            new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    return resetScales();
                                }
                            });
                }
        };
        rootLayout = (RelativeLayout) view.findViewById(R.id.ncqa_test_mLayRoot);
        stateText = (TextView) view.findViewById(R.id.ncqa_test_mTxtState);
        startButton = (Button) view.findViewById(R.id.ncqa_test_mBtnStart);
        placeButton = (ImageButton) view.findViewById(R.id.ncqa_test_mBtnPlace);
        ImageView background = (ImageView) view.findViewById(R.id.ncqa_test_start_mBgImv);
        // setAlpha(int) takes 0 to 255, so the background is drawn almost fully transparent.
        background.setAlpha(7);
        final TextView tPgTit = (TextView) view.findViewById(R.id.ncqa_test_mPgTit);
        final TextView tPgTxt = (TextView) view.findViewById(R.id.ncqa_test_mPgTxt);
        final TextView tPgErr = (TextView) view.findViewById(R.id.ncqa_test_mPgErr);
        final ImageView tPgFlag = (ImageView) view.findViewById(R.id.ncqa_test_mPgFlag);
        final NCQAuiTstDataProgr tPgPrg = (NCQAuiTstDataProgr) view.findViewById(R.id.ncqa_test_mPgPrg);
        final NCQAuiTstDataBarHorSimple tPgSee = (NCQAuiTstDataBarHorSimple) view.findViewById(R.id.ncqa_test_mPgSee);
        tPgSee.setOnCreateContextMenuListener(ctxL);
        // The ping bar and its panel use pingTestLimit for both the starting scale and the
        // ValueLimit that refresh writes back.
        tPgSee.setScale(getTypedHost().pingTestLimit.value);
        ((RelativeLayout.LayoutParams) tPgTxt.getLayoutParams()).rightMargin = (int) tPgSee.measureLabelWidth() + 5;
        phaseViews.get(MeasurementKind.ping).bindPing(tPgTit, tPgTxt, tPgErr, tPgFlag, tPgPrg, tPgSee, getTypedHost().pingTestLimit);
        final TextView tDlTit = (TextView) view.findViewById(R.id.ncqa_test_mDlTit);
        final TextView tDlTxt = (TextView) view.findViewById(R.id.ncqa_test_mDlTxt);
        final TextView tDlErr = (TextView) view.findViewById(R.id.ncqa_test_mDlErr);
        final ImageView tDlFlag = (ImageView) view.findViewById(R.id.ncqa_test_mDlFlag);
        final NCQAuiTstDataProgr tDlPrg = (NCQAuiTstDataProgr) view.findViewById(R.id.ncqa_test_mDlPrg);
        final NCQAuiTstDataBarHorSimple tDlSee = (NCQAuiTstDataBarHorSimple) view.findViewById(R.id.ncqa_test_mDlSee);
        tDlSee.setOnCreateContextMenuListener(ctxL);
        tDlSee.setScale(getTypedHost().transferByteLimit.value);
        ((RelativeLayout.LayoutParams) tDlTxt.getLayoutParams()).rightMargin = (int) tDlSee.measureLabelWidth() + 5;
        phaseViews.get(MeasurementKind.download).bindRate(tDlTit, tDlTxt, tDlErr, tDlFlag, tDlPrg, tDlSee, getTypedHost().transferByteLimit);
        final TextView tUlTit = (TextView) view.findViewById(R.id.ncqa_test_mUlTit);
        final TextView tUlTxt = (TextView) view.findViewById(R.id.ncqa_test_mUlTxt);
        final TextView tUlErr = (TextView) view.findViewById(R.id.ncqa_test_mUlErr);
        final ImageView tUlFlag = (ImageView) view.findViewById(R.id.ncqa_test_mUlFlag);
        final NCQAuiTstDataProgr tUlPrg = (NCQAuiTstDataProgr) view.findViewById(R.id.ncqa_test_mUlPrg);
        final NCQAuiTstDataBarHorSimple tUlSee = (NCQAuiTstDataBarHorSimple) view.findViewById(R.id.ncqa_test_mUlSee);
        tUlSee.setOnCreateContextMenuListener(ctxL);
        // Upload takes the download limit for both scale and ValueLimit, so it shares one range with
        // download.
        tUlSee.setScale(getTypedHost().transferByteLimit.value);
        ((RelativeLayout.LayoutParams) tUlTxt.getLayoutParams()).rightMargin = (int) tUlSee.measureLabelWidth() + 5;
        phaseViews.get(MeasurementKind.upload).bindRate(tUlTit, tUlTxt, tUlErr, tUlFlag, tUlPrg, tUlSee, getTypedHost().transferByteLimit);
        // One button both starts and cancels, depending on whether the controller is running.
        startButton.setOnClickListener(new ClickCallback() {
            @Override
            public void onClick() {
                TestController ctrl = TestController.getInstanceStatic();
                if (ctrl.isRunning()) {
                    confirmCancelTest();
                } else {
                    runChecks(false);
                }
            }
        });
        // Hide place button
        placeButton.setVisibility(View.GONE);
        // Check screen size
        final DisplayMetrics metrics = FXAapplication.getDisplayMetrics();
        // The larger display dimension in pixels decides the compact layout. For example, a
        // 240×320 screen gives 320, which is under 400.
        final int want = Math.max(metrics.widthPixels, metrics.heightPixels);
        // Reduce text size for smaller displays
        if (want < 400) {
            // setTextSize(float) uses scaled pixels, while the height of 30 is in raw pixels.
            startButton.setTextSize(16f);
            startButton.getLayoutParams().height = 30;
            // This relies on every panel's title having been bound above.
            for (final MeasurementKind m : MeasurementKind.all()) {
                phaseViews.get(m).titleText.setTextSize(16f);
            }
        }
        // The state line is only filled in test mode, as updateStateText returns early otherwise.
        if (!FloqController.isTestMode()) {
            stateText.setVisibility(View.GONE);
        }
    }

    /**
     * Rescheduling sits in finally, so the next poll is queued 100 ms later even when an update
     * throws.
     */
    public final void periodicUpdate() {
        try {
            updateStateText();
            refreshCurrentPhase();
        } finally {
            mainHandler.postDelayed(updateTask, 100);
        }
    }

    public final void refreshCurrentPhase() {
        // The volatile field is read once, so the null check and the lookup see the same phase.
        final MeasurementKind phase = currentPhase;
        if (phase == null || cancelled) {
            // No phase running or test cancelled
            return;
        }
        final TestController ctrl = TestController.getInstanceStatic();
        final NetworkTest t = ctrl.getTest(phase);
        phaseViews.get(phase).update(t);
        updateMetricBars();
    }

    /**
     * Builds two lines: cell operator, network type, cell identifiers and signal first, then Wi-Fi
     * SSID, link speed, IP address and RSSI.
     */
    public final void updateStateText() {
        if (!FloqController.isTestMode()) {
            return;
        }
        final TelephonyMonitor monitor = TelephonyMonitor.getInstance();
        final TelephonyMonitor.NetworkSnapshot cellState = monitor.getState();
        final WifiStateMonitor wifiMonitor = WifiStateMonitor.getInstance();
        final WifiStateMonitor.WifiSnapshot wifiState = wifiMonitor.getCurrentSnapshot();
        final StringBuilder sb = new StringBuilder(1000);
        sb.append(cellState.getOperatorName()).append(" | ");
        sb.append(cellState.getNetworkType()).append('(').append(cellState.getNetworkTypeCode()).append(')');
        sb.append(" | ").append(cellState.getCellType()).append('-').append(cellState.getCellId()).append('-').append(cellState.getLac());
        sb.append(" | ").append(cellState.getSignalStrength()).append("dBm").append('\n');
        sb.append(wifiState.getWifiInfo().getSSID()).append(" | ");
        sb.append(wifiState.getWifiInfo().getLinkSpeed()).append("Mbps").append(" | ");
        sb.append(wifiState.getIpAddressText()).append(" | ").append(wifiState.getWifiInfo().getRssi()).append("dBm");
        stateText.setText(sb);
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout parameters come from
        // whatever container attaches it.
        final View view = inflater.inflate(R.layout.ncqa_test_frgmt_start_new, null);
        bindViews(view);
        // onCreateView runs on the main thread, so this raises the UI thread's priority.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TestController ctrl = TestController.getInstanceStatic();
        ctrl.removePhaseListener(testListener);
    }

    @Override
    public void onPause() {
        // Stops polling before the fragment pauses, and onResume restarts it.
        mainHandler.removeCallbacks(updateTask);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling resumes 200 ms after the fragment becomes visible.
        mainHandler.postDelayed(updateTask, 200);
        // A pending restart reruns the chain as a retry after 200 ms, skipping the server chooser.
        if (restartPending) {
            restartPending = false;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runChecks(true);
                }
            }, 200);
        }
        // Puts the panels and buttons in the running state, the same steps resetViews performs.
        if (resetOnResume) {
            resetOnResume = false;
            for (final MeasurementKind m : MeasurementKind.all()) {
                phaseViews.get(m).clear();
            }
            startButton.setText(R.string.NCQA_SPEEDTEST_BUTTON_CANCEL);
            placeButton.setEnabled(false);
            rootLayout.invalidate();
        }
    }
}
