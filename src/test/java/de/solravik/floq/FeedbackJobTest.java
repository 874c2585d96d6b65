package de.solravik.floq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.pnl.NCQAuiPnlFrgmtFbck;
import fix.std.ui.act.FXAuiActSimpleFragment;

/** Feedback from the drawer; a bad e-mail address is refused, a good one goes out with the upload records. */
public class FeedbackJobTest extends HomeScreenJob {
    @Test
    public void badMailRefusedGoodMailSent() throws Exception {
        NCQAfqActivity home = StartApp.home();
        StartApp.drawer(home, R.string.NCQA_HOME_MENU_FEEDBACK);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NCQAuiPnlFrgmtFbck.class.getName(), intent.getStringExtra("FXAuiActSimpleFragment"));
        FXAuiActSimpleFragment screen = Robolectric.buildActivity(FXAuiActSimpleFragment.class, intent).setup().get();
        StartApp.until(() -> screen.findViewById(R.id.ncqa_pnl_fbck_mBtnSend) != null);

        ((EditText) screen.findViewById(R.id.ncqa_pnl_fbck_mEdtCont)).setText("Slow upload at the station");
        ((CheckBox) screen.findViewById(R.id.ncqa_pnl_fbck_mCbxMail)).setChecked(true);
        ((EditText) screen.findViewById(R.id.ncqa_pnl_fbck_mEdtMail)).setText("erika@");
        screen.findViewById(R.id.ncqa_pnl_fbck_mBtnSend).performClick();
        StartApp.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.NCQA_FEEDBACK_EMAIL_INVALID), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.ncqa_pnl_fbck_mEdtMail)).setText("erika@example.org");
        screen.findViewById(R.id.ncqa_pnl_fbck_mBtnSend).performClick();
        assertTrue(screen.isFinishing());
        File uploads = StartApp.server.dir;
        assertTrue("feedback uploaded", StartApp.until(() -> {
            File[] files = uploads.listFiles();
            if (files != null)
                for (File f : files)
                    try {
                        String text = new String(Files.readAllBytes(f.toPath()));
                        if (text.contains("Slow upload at the station") && text.contains("erika@example.org")) return true;
                    } catch (Exception e) {
                        // not yet complete
                    }
            return false;
        }));
    }
}
