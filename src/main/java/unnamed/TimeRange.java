package unnamed;

import de.solravik.floq.ui.R;

/** Time filter of the results: everything, or the results of the last day, week or month. */
public enum TimeRange implements EnumSelector.Option {
    all(R.string.NCQA_RESULTS_FILTER_TIME_PERIOD_ALL, 0L),
    today(R.string.NCQA_RESULTS_FILTER_TIME_PERIOD_TODAY, 86400000L),
    week(R.string.NCQA_RESULTS_FILTER_TIME_PERIOD_LAST_WEEK, 7 * 86400000L),
    month(R.string.NCQA_RESULTS_FILTER_TIME_PERIOD_LAST_MONTH, 30 * 86400000L);

    public static final ImmutableList<TimeRange> VALUES = ImmutableList.of(values());
    public final int textRes;
    /** How far back the range reaches; 0 for no limit. */
    public final long millis;

    TimeRange(int textRes, long millis) {
        this.textRes = textRes;
        this.millis = millis;
    }

    public static ImmutableList<TimeRange> getValues() { return VALUES; }

    @Override public String getValue() { return name(); }

    @Override public String text() { return StringResources.getString(textRes); }
}
