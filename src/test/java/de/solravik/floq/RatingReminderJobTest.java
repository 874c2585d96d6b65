package de.solravik.floq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.rate.NCQAuiRateFrgmtCell;
import unnamed.FloqController;
import unnamed.PreferenceHost;
import unnamed.ProfileFormHost;

/**
 * 60 days after the last rating the home screen asks for one (the server message comes over
 * it); yes opens the rating tab's mobile form, and the next start does not ask again.
 */
public class RatingReminderJobTest extends HomeScreenJob {
    static {
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // as on a device
    }

    @Test
    public void reminderWhenDue() throws Exception {
        FloqController.getAppSettings().rateTime.setValue(System.currentTimeMillis() - 60L * 24 * 60 * 60 * 1000);
        PreferenceHost.writeAll(); // as a start 60 days ago left it
        NCQAfqActivity home = StartApp.home();
        ((AlertDialog) StartApp.shown(home.getString(R.string.NCQA_HOME_USER_MSG_CHECKBOX))).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AlertDialog reminder = (AlertDialog) StartApp.shown(home.getString(R.string.NCQA_RATING_REMINDER_TEXT));
        assertNotNull("reminder asked", reminder);
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        ProfileFormHost tab = (ProfileFormHost) home.getHelper().getCurrentPage();
        assertTrue(tab.getCurrentTab() instanceof NCQAuiRateFrgmtCell);
        assertSame(home.getHelper().pages.get(4), tab);
        // the settings the next start reads: asking reset the wait, whatever the answer
        assertFalse(new NCQAprmAppl(FloqController.getAppSettings().getAppName()).shouldRate());
    }
}
