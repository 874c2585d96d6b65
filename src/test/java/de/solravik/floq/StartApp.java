package de.solravik.floq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import de.solravik.floq.ui.tst.NCQAuiTstDataBarHorSimple;
import server.StubServer;
import unnamed.DrawerMenu;
import unnamed.MessageDialogs;

/**
 * The start (README "Start"): the stub server plays every server at the app's own addresses (hosts
 * file), the manifest's NCQAfqApp starts, the launcher activity runs its background start-up
 * (database, changelog, country list) and opens the home screen, whose tabs, drawer and dialogs are
 * printed. Other job tests start from {@link #home()}.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("stub-start").toFile();
        // the ports may be held for a while by another run's stub server on this machine
        for (int i = 0; ; i++)
            try {
                server = new StubServer(dir);
                server.start(80);
                server.startHttps(443);
                break;
            } catch (java.net.BindException busy) {
                server.stop();
                if (i == 90) throw busy;
                Thread.sleep(1000);
            }
        System.setProperty("javax.net.ssl.trustStore", server.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds, at most 60 s. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper for half a second. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** From the launcher to the home screen; an older stored version makes the splash show the changelog. */
    public static NCQAfqActivity home() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Cnf_NCQAuiActSplash", Context.MODE_PRIVATE).edit().putString("VERSION", "0.9").commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("launcher activity", launch);
        final Activity splash = Robolectric.buildActivity(NCQAfqSplash.class, launch).setup().get();
        assertTrue("changelog shown", until(() -> MessageDialogs.getCurrentDialog() != null));
        System.out.println("Splash shows the changelog:");
        print(MessageDialogs.currentDialog.dialog.getWindow().getDecorView(), "  ");
        MessageDialogs.currentDialog.dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertTrue("home screen opened", until(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NCQAfqActivity.class.getName(), next.getComponent().getClassName());
        NCQAfqActivity home = Robolectric.buildActivity(NCQAfqActivity.class, next).setup().get();
        idle();
        return home;
    }

    /** Opens the drawer and taps the entry with this text. */
    public static void drawer(NCQAfqActivity home, int textId) {
        home.setPanelOpen(true);
        java.util.List<DrawerMenu.Item> items = home.getDrawerMenu().items;
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).textId == textId) {
                android.widget.ListView list = home.getHelper().drawer;
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no drawer entry " + home.getString(textId));
    }

    /** Taps the setting with this title (its first line) in a settings screen's list. */
    public static void tapSetting(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof Preference
                    && title.split("\n")[0].equals(String.valueOf(((Preference) list.getAdapter().getItem(i)).getTitle()))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        throw new AssertionError("setting not listed: " + title);
    }

    /** Draws the screen (phone size) into a PNG, when the graphics allow. */
    public static void picture(View root, File file) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Picture of the screen: " + file);
        } catch (Throwable e) {
            System.out.println("No picture: " + e);
        }
    }

    /** All texts of a view tree, one a line. */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** The texts of the dialog shown last. */
    public static String lastDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The dialog showing now whose texts contain this text, or null. */
    public static Dialog shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) return dialog;
        return null;
    }

    /** Prints the texts of a view tree, one view a line. */
    public static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view.getVisibility() == View.VISIBLE)
            System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup && !(view instanceof AdapterView))
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        if (view instanceof AdapterView)
            for (int i = 0; i < ((AdapterView<?>) view).getCount(); i++)
                System.out.println(indent + "  item \"" + ((AdapterView<?>) view).getItemAtPosition(i) + "\"");
    }

    @Test
    public void start() throws Exception {
        NCQAfqActivity home = home();
        System.out.println("Home screen \"" + home.getTitle() + "\":");
        print(home.getWindow().getDecorView(), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing()) {
                System.out.println("Dialog over it:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        picture(home.getWindow().getDecorView(), new File("target/start-home.png"));
        assertEquals(5, home.getHelper().pages.size());
        assertTrue(home.getHelper().tabs.getChildCount() == 5);
        assertEquals(home.getString(R.string.NCQA_RESULTS_TOP_BAR_TITLE), ((TextView) home.getHelper().tabs.getChildAt(2)).getText().toString());
        assertEquals(home.getString(R.string.NCQA_SPEEDTEST_TOP_BAR_TITLE), home.getSupportActionBar().getTitle().toString());
        assertEquals("100ms", ((NCQAuiTstDataBarHorSimple) home.findViewById(R.id.ncqa_test_mPgSee)).buildLabels(5).get(5)); // the ping scale
        DrawerMenu menu = home.getDrawerMenu();
        assertEquals(6, menu.items.size()); // About, FAQ, Privacy, Feedback, Settings, Network info
        assertEquals(menu.items.size(), home.getHelper().drawer.getCount());
    }
}
