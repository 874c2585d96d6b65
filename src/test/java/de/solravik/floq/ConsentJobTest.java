package de.solravik.floq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import de.solravik.floq.mq.MQservice;
import de.solravik.floq.ui.NCQAuiActSettings;
import de.solravik.floq.ui.R;
import unnamed.MqLib;

/**
 * The analytics consent: its dialog over the home screen switches the passive monitoring
 * on; switching its question back on in the settings asks again, and a refusal switches it off.
 * The server message (MsgURL of the config reply) shows over the home screen; un-ticked, the next
 * start does not show it.
 */
public class ConsentJobTest extends HomeScreenJob {
    @Test
    public void consentOnOffAndServerMessage() throws Exception {
        NCQAfqActivity home = StartApp.home();
        String checkbox = home.getString(R.string.NCQA_HOME_USER_MSG_CHECKBOX);
        assertTrue("server message shown", StartApp.until(() -> StartApp.shown(checkbox) != null));
        Dialog message = StartApp.shown(checkbox);
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) message.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        form.getChildAt(form.getChildCount() - 1).performClick(); // its box un-ticked
        ((androidx.appcompat.app.AlertDialog) message).getButton(Dialog.BUTTON_NEGATIVE).performClick(); // on top: closed first
        StartApp.idle();
        assertEquals("kept for the next start, which then does not show it", unnamed.TestController.getCtrlPrepStatic().getMsgUrl(),
                unnamed.FloqController.getSettings()._mPref.getString("MSG_URL", null));
        String header = home.getString(R.string.NCQA_ANALYTICS_HEADER);
        Dialog consent = StartApp.shown(header);
        assertNotNull("consent asked", consent);
        ((androidx.appcompat.app.AlertDialog) consent).getButton(Dialog.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        assertTrue(MqLib.isEnabled());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !MQservice.class.getName().equals(started.getComponent().getClassName()))
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("monitoring service started", started);

        NCQAuiActSettings settings = Robolectric.buildActivity(NCQAuiActSettings.class).setup().get();
        ListView list = (ListView) settings.getPreferenceManager().getContentView();
        StartApp.tapSetting(list, home.getString(R.string.MQLIB_SHOW_DLG));
        assertTrue("asked again", StartApp.until(() -> StartApp.shown(header) != null));
        ((androidx.appcompat.app.AlertDialog) StartApp.shown(header)).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        StartApp.idle();
        assertFalse(MqLib.isEnabled());
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(MQservice.class.getName(), stopped.getComponent().getClassName());

    }
}
