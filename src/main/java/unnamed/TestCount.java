package unnamed;

import de.solravik.floq.ui.R;

/** How many automatic tests run; 0 means no limit. */
public enum TestCount implements EnumSelector.Option {
    C5(5, R.string.NCQA_EXT_AUTOTEST_COUNT5),
    C10(10, R.string.NCQA_EXT_AUTOTEST_COUNT10),
    C20(20, R.string.NCQA_EXT_AUTOTEST_COUNT20),
    C50(50, R.string.NCQA_EXT_AUTOTEST_COUNT50),
    C100(100, R.string.NCQA_EXT_AUTOTEST_COUNT100),
    C200(200, R.string.NCQA_EXT_AUTOTEST_COUNT200),
    C500(500, R.string.NCQA_EXT_AUTOTEST_COUNT500),
    C1000(1000, R.string.NCQA_EXT_AUTOTEST_COUNT1000),
    ALWAYS(0, R.string.NCQA_EXT_AUTOTEST_COUNT_ALW);

    public static final ImmutableList<TestCount> OPTIONS = ImmutableList.of(values());
    public final int count, textRes;

    TestCount(int count, int textRes) {
        this.count = count;
        this.textRes = textRes;
    }

    public static ImmutableList<TestCount> getOptions() { return OPTIONS; }

    public boolean isUnlimited() { return count == 0; }

    @Override public String getValue() { return name(); }

    @Override public String text() { return StringResources.getString(textRes); }
}
