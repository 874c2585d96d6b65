/*
 * Auto-test interval choices for an enum selector, each pairing a string resource with a duration;
 * getValue yields the constant name and text the resolved label.
 */
package unnamed;

import de.solravik.floq.ui.R;

public enum TestInterval implements EnumSelector.Option {
    /**
     * Durations are milliseconds matching the constant name, e.g. M5 = 5 × 60 × 1000 = 300000 and
     * H24 = 24 × 3600 × 1000 = 86400000.
     */
    M1(R.string.NCQA_EXT_AUTOTEST_INTERV_M1, 60000),
    M2(R.string.NCQA_EXT_AUTOTEST_INTERV_M2, 120000),
    M5(R.string.NCQA_EXT_AUTOTEST_INTERV_M5, 300000),
    M10(R.string.NCQA_EXT_AUTOTEST_INTERV_M10, 600000),
    M20(R.string.NCQA_EXT_AUTOTEST_INTERV_M20, 1200000),
    M30(R.string.NCQA_EXT_AUTOTEST_INTERV_M30, 1800000),
    H1(R.string.NCQA_EXT_AUTOTEST_INTERV_H1, 3600000),
    H2(R.string.NCQA_EXT_AUTOTEST_INTERV_H2, 7200000),
    H3(R.string.NCQA_EXT_AUTOTEST_INTERV_H3, 10800000),
    H6(R.string.NCQA_EXT_AUTOTEST_INTERV_H6, 21600000),
    H12(R.string.NCQA_EXT_AUTOTEST_INTERV_H12, 43200000),
    H24(R.string.NCQA_EXT_AUTOTEST_INTERV_H24, 86400000);
    
    public static final ImmutableList<TestInterval> values = ImmutableList.of(TestInterval.values());
    public final int nameResId;
    public final long value;

    private TestInterval(int nameResId, long value) {
        this.nameResId = nameResId;
        this.value = value;
    }

    public static ImmutableList<TestInterval> e() {
        return values;
    }

    @Override
    public String getValue() {
        return name();
    }

    @Override
    public String text() {
        // Resolved on each call, unlike CountryCode's label, so it is not fixed at enum
        // initialization.
        return StringResources.getString(this.nameResId);
    }
}
