package de.garrotec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

import de.solravik.floq.HomeScreenJob;
import de.solravik.floq.StartApp;
import de.solravik.floq.mq.MQservice;
import unnamed.ServiceLauncher;
import unnamed.MqLib;
import unnamed.ReaderFactory;

/** Passive monitoring: consent starts the service, samples go to the day's .nq2 file, sync uploads it, no consent stops it. */
public class PassiveMonitoringTest extends HomeScreenJob {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void consentSamplesUploadsAndStops() throws Exception {
        File storage = tmp.newFolder();
        Application app = MqTestSupport.setUp(storage);
        MqTestSupport.setCells(MqTestSupport.lteCell(-80));
        MqTestSupport.setWifi();
        MqTestSupport.setLocation();
        MqTestSupport.setBattery(80);

        MqLib.setEnabled(true);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MQservice.class.getName(), start.getComponent().getClassName());
        ServiceController<MQservice> service = Robolectric.buildService(MQservice.class, start).create().startCommand(0, 1);
        // two minutes on, the cell list still has the first sample's time stamp: too old for the next sample
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        service.startCommand(0, 2);

        File[] files = storage.listFiles((dir, name) -> name.endsWith(".nq2"));
        assertEquals(1, files.length);
        assertEquals(ReaderFactory.VERSION, new ReaderFactory().open(files[0]).getVersion());
        String content = new String(Files.readAllBytes(files[0].toPath()), ISO_8859_1);
        // the battery at 80 %, FULL and COLD (the last status and health codes)
        for (String part : new String[]{"perm", "state", "cell", "wifi", "TestNet", "loc", "battery\0P\4\6"}) {
            assertTrue(part, content.contains(part));
        }
        assertEquals(content.indexOf("\0\4cell"), content.lastIndexOf("\0\4cell"));

        MqLib.sync();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        File kept = new File(StartApp.server.dir, files[0].getName());
        for (int i = 0; i < 100 && kept.length() < files[0].length(); i++) {
            Thread.sleep(100);
        }
        assertEquals(content, new String(Files.readAllBytes(kept.toPath()), ISO_8859_1));
        // the MQ config of the server named its own upload URL
        assertEquals("http://127.0.0.1:80/upload2.php", ServiceLauncher.getControl().uploadUrl.value);

        MqLib.setEnabled(false);
        assertEquals(MQservice.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        long size = files[0].length();
        app.sendBroadcast(new Intent(NCmqAlarm.ACTION).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals(size, files[0].length());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
