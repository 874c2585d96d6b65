package de.garrotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellIdentityWcdmaBuilder;
import org.robolectric.shadows.CellInfoWcdmaBuilder;

import app.coverage.CellMonitor;
import app.telephony.SysStateMonitor;
import unnamed.BatteryMonitor;
import unnamed.CellInfo2;
import unnamed.NetworkType4;
import unnamed.NetworkType5;
import unnamed.RestrictionState;
import unnamed.TrackingController;
import unnamed.TriState;
import unnamed.TriggerType;

/** Coverage boost: starts on a weak LTE cell with enough battery, samples, ends, then is blocked. */
@RunWith(RobolectricTestRunner.class)
public class CoverageBoostTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    TrackingController controller;
    CellMonitor monitor;

    void start(int batteryPercent) throws Exception {
        MqTestSupport.setUp(tmp.newFolder());
        MqTestSupport.setCells(MqTestSupport.lteCell(-80));
        MqTestSupport.setBattery(batteryPercent);
        controller = TrackingController.start(MqTestSupport.app);
        monitor = controller.cellMonitor;
        monitor.boostConfig.coverageEnabled.value = true;
        SysStateMonitor states = SysStateMonitor.getMonitor();
        BatteryMonitor.getInstance().stAddSample(states, states.newRecord(TriggerType.TIMER, null));
    }

    static CellInfo2 weakLte() {
        short none = Short.MIN_VALUE;
        return new CellInfo2((byte) 0, NetworkType5.LTE, NetworkType4.LTE, "Op", "262", "01", (short) -120, none, 4711L, 100, 12,
                none, none, none, none, none, none, none, none, none, none, none,
                TriState.UNKNOWN, TriState.UNKNOWN, TriState.UNKNOWN, RestrictionState.NONE, TriState.UNKNOWN);
    }

    @Test
    public void boostSamplesEndsAndStaysBlocked() throws Exception {
        start(80);
        long before = System.currentTimeMillis();
        monitor.checkBoost(TriggerType.TIMER, weakLte());
        assertTrue(monitor.boostUntil >= before + 30 * 60000L);

        // while boosting, a technology change of the registered cell adds a sample
        MqTestSupport.setCells(CellInfoWcdmaBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityWcdmaBuilder.newBuilder().setCid(99).build()).build());
        controller.setBatteryLevel(0);
        assertTrue(controller.lastSamples.containsKey(TriggerType.NF_BOOST_TECHNOLOGY));

        // after its time the boost samples no more and cannot restart while blocked
        long ended = System.currentTimeMillis() - 1;
        monitor.boostUntil = ended;
        monitor.sampleTimes[0] = 0;
        controller.lastSamples.clear();
        MqTestSupport.setCells(MqTestSupport.lteCell(-80));
        controller.setBatteryLevel(0);
        assertFalse(controller.lastSamples.containsKey(TriggerType.NF_BOOST_TECHNOLOGY));
        monitor.checkBoost(TriggerType.TIMER, weakLte());
        assertEquals(ended, monitor.boostUntil);
    }

    @Test
    public void noBoostBelowBatteryLimit() throws Exception {
        start(20);
        long untilBefore = monitor.boostUntil;
        monitor.checkBoost(TriggerType.TIMER, weakLte());
        assertEquals(untilBefore, monitor.boostUntil);
    }
}
