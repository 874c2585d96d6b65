/*
 * Main screen activity whose constructor takes a set of tab and drawer entries to leave out.
 * buildMenu then adds every tab and drawer item not in that set, and a few drawer entries appear
 * only in test mode or on an emulator. Each drawer entry calls one of the show methods, which open
 * dialogs, fragments or other activities. onCreate builds the menu, asks for location, activity
 * and phone permissions, shows a power hint and registers a receiver for screen on and off.
 * onResume starts the location and test services and, on the first successful resume only, starts
 * the controller and may prompt for a rating; onPause, onResume and the receiver report background
 * and foreground changes to the screen tracker, and onDestroy stops it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import de.solravik.floq.NCQAprmAppl;
import de.solravik.floq.system.tst.NCQAtstCtrlPrep;
import de.solravik.floq.ui.NCQAuiActExtSrvAuto;
import de.solravik.floq.ui.NCQAuiActExtSrvTrack;
import de.solravik.floq.ui.NCQAuiActSettings;
import de.solravik.floq.ui.NCQAuiAppl;
import de.solravik.floq.ui.R;
import de.solravik.floq.ui.pnl.NCQAuiPnlFrgmtFbck;

import fix.std.appl.FXAapplication;
import fix.std.ui.act.FXAuiActSimpleFragment;
import fix.std.ui.act.FXAuiActSimpleMD;
import fix.std.ui.pref.FXAuiPrefActivitySimple;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

/**
 * Home screen Activity class
 */
public abstract class HomeActivity extends BaseDrawerActivity
{
    /**
     * Set only when the rating tab is added, so it stays null when tabRating is hidden; onResume
     * checks for that.
     */
    public ProfileFormHost ratingTab;
    /**
     * Kept so its checked state can reflect the continuous test setting; it stays null when
     * drwSrvAuto is hidden.
     */
    public DrawerMenu.Item autoSrvItem;

    /**
     * Names each tab and drawer entry that a subclass may hide; the order shown on screen follows
     * buildMenu, not this declaration.
     */
    public enum MenuItem2
    {
        tabMeasure, tabResults, tabProblem,   tabRating, tabMap, tabInAppMap,
        drwAbout,   drwFAQ,     drwPrivacy,   drwFeedBack, drwCommunity, drwSrvAuto, drwSrvTrack, drwNetInfo, drwSetting, drwContract
    }

    /**
     * Fixed at construction; buildMenu consults it for each entry.
     */
    public final EnumSet<MenuItem2> hiddenItems;
    /**
     * Guards the one-time controller start in onResume; it stays false while onResume returns
     * early on a file system error, so a later resume retries.
     */
    public boolean started;

    /**
     * Creates the Home Activity with no hidden tabs or drawer items.
     */
    public HomeActivity() {this(null);}

    public HomeActivity(final MenuItem2... hidden) {
        super(BasePreferenceActivity.HomeButtonMode.useHomeButton,
                BasePreferenceActivity.HomeButtonMode.backButtonFinishPress2,
                BasePreferenceActivity.HomeButtonMode.menuWorkAround);

        EnumSet<MenuItem2> myHiddenSet;
        // Null entries are dropped before copying, so a null among the hidden items adds nothing
        // to the set.
        if (!CommonUtils.isEmptyArray(hidden)) {
            final List<MenuItem2> tempHiddenlist = new ArrayList<>();
            for (MenuItem2 entry : hidden) {
                if (null != entry) {
                    tempHiddenlist.add(entry);
                }
            }
            myHiddenSet = EnumSet.copyOf(tempHiddenlist);
        }
        else {
            myHiddenSet = EnumSet.noneOf(MenuItem2.class);
        }

        hiddenItems = myHiddenSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getActivityName() {
        return "NCQAuiActMain";
    }

    public final void buildMenu() {
        setEdge(BaseDrawerActivity.DrawerEdge.none);

        // Tabs appear in call order: measurement, in-app map, results, problem, rating, then map.
        if (!hiddenItems.contains(MenuItem2.tabMeasure)) {
            addTab(new SpeedTestFragment());
        }

        if (!hiddenItems.contains(MenuItem2.tabInAppMap)) {
            addTab(new InAppMapFragment2());
        }

        if (!hiddenItems.contains(MenuItem2.tabResults)) {
            addTab(new ResultsHost());
        }

        if (!hiddenItems.contains(MenuItem2.tabProblem)) {
            addTab(new ProblemReportFragment());
        }

        if (!hiddenItems.contains(MenuItem2.tabRating)) {
            addTab(ratingTab = new ProfileFormHost());
        }

        if (!hiddenItems.contains(MenuItem2.tabMap)) {
            addTab(new MiscMapFragment());
        }

        final DrawerMenu drwMenu = getDrawerMenu();
        if (!hiddenItems.contains(MenuItem2.drwAbout)) {
            drwMenu.addItem(R.string.NCQA_HOME_MENU_ABOUT, 0, ResourceIds.icAbout, new DrawerMenu.Listener() {

                @Override
                public final void onSelected() {
                    showAboutDialog();
                }
            });
        }

        if (!hiddenItems.contains(MenuItem2.drwFAQ)) {
            drwMenu.addItem(R.string.NCQA_HOME_MENU_FAQ, 0, ResourceIds.icFaq, new DrawerMenu.Listener() {

                @Override
                public final void onSelected() {
                    showFaq();
                }
            });
        }

        if (!hiddenItems.contains(MenuItem2.drwPrivacy)) {
            drwMenu.addItem(R.string.NCQA_HOME_MENU_LEGAL, 0, ResourceIds.icLegal, new DrawerMenu.Listener() {

                @Override
                public final void onSelected() {
                    showPrivacy();
                }
            });
        }

        if (!hiddenItems.contains(MenuItem2.drwFeedBack)) {
            drwMenu.addItem(R.string.NCQA_HOME_MENU_FEEDBACK, 0, ResourceIds.icFeedback, new DrawerMenu.Listener() {

                @Override
                public final void onSelected() {
                    showFeedback();
                }
            });
        }

        if (!hiddenItems.contains(MenuItem2.drwCommunity)) {
            drwMenu.addItem(R.string.NCQA_HOME_MENU_COMMUNITY, 0, ResourceIds.icCommunity, new DrawerMenu.Listener() {

                @Override
                public final void onSelected() {
                    showCommunity();
                }
            });
        }

        if (!hiddenItems.contains(MenuItem2.drwSrvAuto)) {
            autoSrvItem = drwMenu.addItem(R.string.NCQA_HOME_MENU_CONTINOUS, 0, ResourceIds.icContinuous, new DrawerMenu.Listener() {

                @Override
                public final void onSelected() {
                    NCQAuiActExtSrvAuto.launch();
                }
            });
            // The checked mark is set once, from the stored setting, when the menu is built.
            final NCQAprmAppl appSetts = FloqController.getAppSettings();
            autoSrvItem.setChecked(appSetts.isContTest());
        }

        if (!hiddenItems.contains(MenuItem2.drwSetting)) {
            drwMenu.addItem(R.string.NCQA_HOME_MENU_SETTINGS, 0, ResourceIds.icSettings, new DrawerMenu.Listener() {

                @Override
                public final void onSelected() {
                    showSettings();
                }
            });
        }

        // The tracking entry needs both test mode and drwSrvTrack not being hidden.
        if (FloqController.isTestMode()) {
            if (!hiddenItems.contains(MenuItem2.drwSrvTrack)) {
                drwMenu.addItem(R.string.NCQA_HOME_MENU_SRV_TRACK, 0, 0, new DrawerMenu.Listener() {

                    @Override
                    public final void onSelected() {
                        NCQAuiActExtSrvTrack.launch();
                    }
                });
            }
        }

        if (!hiddenItems.contains(MenuItem2.drwNetInfo)) {
            drwMenu.addItem(R.string.NCQA_HOME_MENU_NETINFO, 0, ResourceIds.icNetInfo, new DrawerMenu.Listener() {

                @Override
                public final void onSelected() {
                    showNetInfo();
                }
            });
        }

        if (!hiddenItems.contains(MenuItem2.drwContract)) {
            drwMenu.addItem(R.string.NCQA_HOME_MENU_Contract, 0, ResourceIds.icContract, new DrawerMenu.Listener() {

                @Override
                public final void onSelected() {
                    showContract();
                }
            });
        }

        // This entry ignores hiddenItems and appears only in test mode or on an emulator.
        if (FloqController.isTestMode() || FXAapplication.isEmulator()) {
            drwMenu.addItem(R.string.NCQA_HOME_MENU_NCQA_SETTINGS, 0, ResourceIds.icTestSettings, new DrawerMenu.Listener() {

                @Override
                public final void onSelected() {
                    showTestSettings();
                }
            });
        }
    }

    public final void showAboutDialog() {
        final InfoDialogBuilder dc = InfoDialogBuilder.create(this);

        final DisplayMetrics dm = FXAapplication.getDisplayMetrics();

        // The image is added only when the larger screen side exceeds 400 pixels; a 480 by 800
        // screen shows it, a 320 by 240 one does not.
        final boolean mediumSize = 400 < Math.max(dm.widthPixels, dm.heightPixels);
        dc.setIcon(ResourceIds.icAbout);

        if (mediumSize) {
            dc.setImage(R.drawable.ncqa_img_about, InfoDialogBuilder.ImageAlign.center);
        }
        dc.setTitle(R.string.NCQA_ABOUT_WHAT_IS_FLOQ_TITLE);
        dc.setHtmlText(getString(R.string.NCQA_ABOUT_WHAT_IS_FLOQ_HTML_TEXT));
        dc.setFooterText(getString(R.string.NCQA_INFO_CHANGELOG02_TEXT));

        final TextView uuid = new TextView(this);
        uuid.setText(getString(R.string.NCQA_HOME_ABOUT_UUID, FloqController.getUuid()));
        uuid.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        uuid.setLongClickable(true);
        uuid.setOnLongClickListener(new View.OnLongClickListener()
        {

            @Override
            public boolean onLongClick(View v) {
                copyUuid();
                // Returning true consumes the long press, so no other long-click handling follows
                // the copy.
                return true;
            }
        });

        dc.addView(uuid);

        // The dialog has only a cancel button, which carries the close label.
        dc.show(new DialogHelper(DialogHelper.DialogMode.cancel)
        {

            @Override
            public String cancelLabel() {
                return resolveLabel(MessageDialogs.btnClose);
            }
        });
    }

    public final void showCommunity() {
        FXAuiActSimpleFragment.launchFragment(this, LoginFragment.class);
    }

    public final void showTestSettings() {
        GrowableArray<PreferenceHost> preferenceHosts;

        preferenceHosts = GrowableArray.create(PreferenceHost.class);

        final NCQAtstCtrlPrep preps = TestController.getCtrlPrepStatic();

        // Settings pages are listed in this order: the preparation config, then each test's
        // config, then the application config.
        preferenceHosts.add(preps.getConfig());

        for(final NetworkTest networkTest : TestController.getInstanceStatic().getTests()) {
            preferenceHosts.add(networkTest.getConfig());
        }

        preferenceHosts.add(FXAapplication.getInstance().getConfig());

        final FXAuiPrefActivitySimple.Builder build = FXAuiPrefActivitySimple.create(preferenceHosts.trimToSize().getArray());

        build.setTitle(R.string.NCQA_HOME_MENU_NCQA_SETTINGS);
        build.setColor(ColorRes.primary);
        build.show();
    }

    public final void showContract() {
        ContractDialog.show(this);
    }

    public final void showFaq() {
        final ListBuilder questions = new ListBuilder(100);
        final ListBuilder answers = new ListBuilder(100);

        // Reads numbered FAQ entries until the first missing string resource.
        try {
            // Two digits are used below 100, so index 5 looks up NCQA_INFO_FAQ_05TIT and
            // NCQA_INFO_FAQ_05TXT; the bound of 1000 only caps the loop.
            for (int index = 0; index < 1000; index++) {
                String id = String.format(Locale.getDefault(), "%02d", index);

                // Both fields are looked up before anything is added, so an index with a title but
                // no text adds neither, and questions and answers stay aligned.
                final Field field1 = R.string.class.getField("NCQA_INFO_FAQ_" + id + "TIT");
                final Field field2 = R.string.class.getField("NCQA_INFO_FAQ_" + id + "TXT");
                questions.add(StringResources.getText(field1.getInt(null)));
                // The pattern matches a literal backslash followed by n, plus any non-word
                // characters after it, and replaces the match with a real line break; a stored
                // "one\n  two" becomes two lines with the spaces removed.
                answers.add(StringResources.getText(field2.getInt(null)).replaceAll("\\\\n(\\W)*", "\n"));
            }
        } catch (Throwable ignore) {
        }

        FXAuiActSimpleMD.startFaq(getString(R.string.NCQA_HOME_MENU_FAQ),
                StringResources.getColor(R.color.ncqa_color), questions.build(), answers.build());
    }

    public final void showFeedback() {
        FXAuiActSimpleFragment.launchFragment(this, NCQAuiPnlFrgmtFbck.class);
    }

    public final void showNetInfo() {
        FXAuiActSimpleFragment.launchFragment(this, NetInfoFragment.class);
    }

    public final void showPrivacy()
    {
        final WebView web = new WebView(this);

        final String text = getString(R.string.NCQA_INFO_PRIVACY_TXT_PREFIX)
                + getString(R.string.NCQA_INFO_PRIVACY_TXT);
        // The HTML is loaded with a null base URL and a null history URL; the charset name comes
        // from CommonUtils.UTF8_CHARSET.
        web.loadDataWithBaseURL(null, text, "text/html", CommonUtils.UTF8_CHARSET.name(), null);

        MessageDialogs.showViewResDialog(R.string.NCQA_HOME_MENU_LEGAL, ResourceIds.icLegal, web);
    }

    public final void showSettings() {
        NCQAuiActSettings.launch();
    }

    @SuppressLint("NewApi")
    public void copyUuid() {
        final ClipboardManager cbMan = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // "UUID" is the user-visible label of the clip; the copied text is the controller's UUID.
        final ClipData content = ClipData.newPlainText("UUID", FloqController.getUuid());
        cbMan.setPrimaryClip(content);
        MessageDialogs.showFormattedShortToast(R.string.NCQA_HOME_UUID_COPIED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // onCreate runs once per activity instance, so tabs and drawer items are not added twice.
        buildMenu();

        AppContext.requestPermissions(this, AppContext.Permission.ACCESS_COARSE_LOCATION,
                AppContext.Permission.ACCESS_FINE_LOCATION,
                AppContext.Permission.ACTIVITY_RECOGNITION, AppContext.Permission.READ_PHONE_STATE);

        PowerSaveHelper.showPowerHint(this, R.string.NCQA_APP_POWER_TIT, R.string.NCQA_APP_POWER_MSG,
                R.string.NCQA_APP_POWER_BTN);

        // Screen on and off broadcasts reach only receivers registered in code, so the receiver is
        // registered here. Both registrations use the same receiver, and the single
        // unregisterReceiver call in onDestroy removes both.
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

        MessageDialogs.setEnabled(Build.VERSION.SDK_INT <= 19);

        NCQAuiAppl.getInstance2().showAnalyticsDialog();
    }

    /**
     * Initialized with the instance, before onCreate runs, so it is non-null when registered.
     */
    public final ScreenReceiver screenReceiver = new ScreenReceiver();

    /**
     * Screen on marks the tracker as being in the foreground; screen off stops it.
     */
    public final class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                ScreenStateTracker.setInBackground(false);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                ScreenStateTracker.stop();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes both registrations made in onCreate before the tracker is stopped.
        unregisterReceiver(screenReceiver);
        ScreenStateTracker.stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the setInBackground(false) calls in onResume and in ScreenReceiver.
        ScreenStateTracker.onActivityPaused();
        ScreenStateTracker.setInBackground(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Fragments' own requests go back to them through super; here only request code 111 is
        // handled, and only the first grant result is checked.
        if (requestCode == 111) {
            // An empty result array means the request was interrupted, so the length is checked
            // before the first entry is read.
            if ((grantResults.length > 0) && (PackageManager.PERMISSION_GRANTED == grantResults[0])) {
                PowerSaveHelper.onPowerPermissionGranted();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On a file system error nothing is started, and started stays false.
        if (FXAapplication.isFileSystemError()) {
            return;
        }

        LocationService.start();
        TestController.initStatic();

        ScreenStateTracker.setInBackground(false);

        // The controller starts only on the first successful resume of this activity instance.
        if (!started) {
            started = true;

            final FloqController floqInst = FloqController.getInstanceOrNull();
            floqInst.start();

            // The rating prompt needs the rating tab, so it is skipped when that tab is hidden.
            if ((null != ratingTab) && floqInst.isRatingDue()) {
                ratingTab.showRatingPrompt();
            }
        }
    }
}
