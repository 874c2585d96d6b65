package de.solravik.floq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.solravik.floq.ui.R;
import fix.std.ui.act.FXAuiActSimpleFragment;
import fix.std.ui.act.FXAuiActSimpleMD;
import unnamed.FloqController;
import unnamed.MessageDialogs;
import unnamed.NetInfoFragment;

/** About (the UUID shown), FAQ, Privacy and Network info: from the home screen's drawer. */
public class DrawerJobTest extends HomeScreenJob {
    @Test
    public void aboutFaqPrivacyNetInfo() throws Exception {
        NCQAfqActivity home = StartApp.home();

        StartApp.drawer(home, R.string.NCQA_HOME_MENU_ABOUT);
        String about = StartApp.texts(MessageDialogs.currentDialog.dialog.getWindow().getDecorView());
        assertTrue(about, about.contains(home.getString(R.string.NCQA_HOME_ABOUT_UUID, FloqController.getUuid())));
        MessageDialogs.currentDialog.dismiss();

        StartApp.drawer(home, R.string.NCQA_HOME_MENU_FAQ);
        Intent faq = shadowOf(home).getNextStartedActivity();
        assertEquals(FXAuiActSimpleMD.class.getName(), faq.getComponent().getClassName());
        String[] questions = faq.getStringArrayExtra("Q");
        assertEquals(home.getString(R.string.NCQA_INFO_FAQ_00TIT), questions[0]);
        assertEquals(questions.length, faq.getStringArrayExtra("A").length);
        String shown = StartApp.texts(Robolectric.buildActivity(FXAuiActSimpleMD.class, faq).setup().get().getWindow().getDecorView());
        assertTrue(shown, shown.contains(questions[0]));

        StartApp.drawer(home, R.string.NCQA_HOME_MENU_LEGAL);
        assertTrue(StartApp.texts(MessageDialogs.currentDialog.dialog.getWindow().getDecorView()).contains(home.getString(R.string.NCQA_HOME_MENU_LEGAL)));
        MessageDialogs.currentDialog.dismiss();

        StartApp.drawer(home, R.string.NCQA_HOME_MENU_NETINFO);
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(NetInfoFragment.class.getName(), info.getStringExtra("FXAuiActSimpleFragment"));
        FXAuiActSimpleFragment screen = Robolectric.buildActivity(FXAuiActSimpleFragment.class, info).setup().get();
        StartApp.until(() -> StartApp.texts(screen.getWindow().getDecorView()).contains("%"));
        String net = StartApp.texts(screen.getWindow().getDecorView());
        System.out.println("Network info:\n" + net);
        assertEquals(home.getString(R.string.NCQA_NETINFO_TOP_BAR_TITLE), screen.getTitle().toString());
        assertTrue(net, net.contains("%"));
    }
}
