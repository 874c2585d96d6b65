package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHostTest {
    enum Key implements PreferenceHost.PreferenceKey {
        GROUP, FLAG, MODE;
        @Override public String text() { return name() + "\nabout " + name(); }
    }

    enum Mode implements EnumSelector.Option {
        SLOW, FAST;
        @Override public String getValue() { return name(); }
        @Override public String text() { return "mode " + name(); }
    }

    static final class Group extends PreferenceHost {
        final BooleanParameter flag = new BooleanParameter(false);
        final EnumSelector<Mode> mode = EnumSelector.of(ImmutableList.of(Mode.values()));
        final SwitchPrefDelegate flagPref = SwitchPrefDelegate.createWithResId(this, flag, Key.FLAG);
        final ListPreferenceSetting<Mode> modePref = ListPreferenceSetting.createFromResource(this, mode, Key.MODE);
        Group() { super(Key.GROUP); }
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication(), "test", null);
    }

    @Test
    public void writesParametersToItsFileAndReadsThemBack() throws Exception {
        Group g = new Group();
        g.flagPref.setValue("true");
        g.modePref.setValue("mode FAST");
        g.cnfWrite();

        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("Cnf_PreferenceHostTest$KeyGROUP", Context.MODE_PRIVATE);
        assertTrue(sp.getBoolean("FLAG", false));
        assertEquals(1, sp.getInt("MODE", -1));

        Group read = new Group();
        read.cnfRead();
        assertTrue(read.flag.value);
        assertSame(Mode.FAST, read.mode.getSelected());
    }

    @Test
    public void rejectsABadValueAndKeepsTheOldOne() throws Exception {
        Group g = new Group();
        g.flagPref.setValue("true");
        try {
            g.flagPref.setValue("maybe");
            fail("accepted a bad boolean");
        } catch (ConfigKey.PreferenceException expected) {
        }
        assertTrue(g.flag.value);
    }
}
