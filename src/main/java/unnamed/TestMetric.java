/*
 * Lists the three measured metrics: download, upload and ping. Each constant carries title and
 * unit string resources, a numeric code, a sample interval and four descending thresholds used to
 * choose a rating colour. colorFor maps a measured value to one of five colour bands and treats
 * zero or negative values as unknown. For ping the sign is flipped, so smaller latencies land in
 * better bands. VALUES exposes the constants as an immutable list in declaration order.
 */
package unnamed;

import de.solravik.floq.ui.R;

public enum TestMetric implements EnumSelector.Option
{
    /**
     * From the sixth argument on come the thresholds for excellent, very good, good and fair;
     * download needs at least 21200 to be excellent and upload needs 6000.
     */
    DOWNLOAD(R.string.NCQA_TAB_INAPP_MAP_FILTER_DOWNLOAD, 1, 1000, R.string.NCQA_UI_TOOLS_FRMT_UNIT_RATE_KBS, R.string.NCQA_UI_TOOLS_FRMT_UNIT_RATE_MBS, 21200, 10000, 2000, 1000, false), 
    UPLOAD(R.string.NCQA_TAB_INAPP_MAP_FILTER_UPLOAD, 2, 1000, R.string.NCQA_UI_TOOLS_FRMT_UNIT_RATE_KBS, R.string.NCQA_UI_TOOLS_FRMT_UNIT_RATE_MBS, 6000, 3000, 600, 300, false), 
    /**
     * Ping thresholds are negative because colorFor negates the value first. A ping of 40 becomes
     * -40, which is at least -65, so excellent. A ping of 120 becomes -120, which lies between
     * -150 and -100, so good. A ping of 6000 falls below -5000, so bad.
     */
    PING(R.string.NCQA_TAB_INAPP_MAP_FILTER_PING, 3, 10000, R.string.NCQA_UI_TOOLS_FRMT_UNIT_DURA_MS, R.string.NCQA_UI_TOOLS_FRMT_UNIT_DURA_S, -65, -100, -150, -5000, true);
    
    public static final ImmutableList<TestMetric> VALUES;
    public final int titleResId;
    public final int code;
    public final int sampleIntervalMs;
    public final int unitSmallRes;
    public final int unitLargeRes;
    public final int excellentThreshold;
    public final int veryGoodThreshold;
    public final int goodThreshold;
    public final int fairThreshold;
    public final boolean negateValue;
    
    private TestMetric(final int titleResId, final int code, final int sampleIntervalMs, final int unitSmallRes, final int unitLargeRes, final int excellentThreshold, final int veryGoodThreshold, final int goodThreshold, final int fairThreshold, final boolean negateValue) {
        this.titleResId = titleResId;
        this.code = code;
        this.sampleIntervalMs = sampleIntervalMs;
        this.unitSmallRes = unitSmallRes;
        this.unitLargeRes = unitLargeRes;
        this.excellentThreshold = excellentThreshold;
        this.veryGoodThreshold = veryGoodThreshold;
        this.goodThreshold = goodThreshold;
        this.fairThreshold = fairThreshold;
        this.negateValue = negateValue;
    }
    
    /**
     * Returns the shared immutable list each time, where the enum's own values() builds a new
     * array on every call.
     */
    public static ImmutableList<TestMetric> values2() {
        return TestMetric.VALUES;
    }
    
    /**
     * The constant's name is the exposed value, so renaming a constant changes what
     * EnumSelector.Option reports.
     */
    @Override
    public String getValue() {
        return this.name();
    }
    
    @Override
    public String text() {
        return StringResources.getString(this.titleResId);
    }
    
    /**
     * Bands are checked from best down, and the first threshold reached wins. A download of 2500,
     * for example, misses 21200 and 10000 but reaches 2000, so it is good. A value of exactly 0 is
     * unknown. The method returns a resolved colour, not a resource id.
     */
    public int colorFor(double value) {
        int colorRes;
        if (value <= 0.0) {
            colorRes = R.color.NCQA_TAB_INAPP_MAP_COLOR_UNKNOW;
        }
        else {
            // for ping, lower is better, so compare against negative thresholds
            if (this.negateValue) {
                value *= -1.0;
            }
            if (value >= this.excellentThreshold) {
                colorRes = R.color.NCQA_TAB_INAPP_MAP_COLOR_EXCELLENT;
            }
            else if (value >= this.veryGoodThreshold) {
                colorRes = R.color.NCQA_TAB_INAPP_MAP_COLOR_VERY_GOOD;
            }
            else if (value >= this.goodThreshold) {
                colorRes = R.color.NCQA_TAB_INAPP_MAP_COLOR_GOOD;
            }
            else if (value >= this.fairThreshold) {
                colorRes = R.color.NCQA_TAB_INAPP_MAP_COLOR_FAIR;
            }
            else {
                colorRes = R.color.NCQA_TAB_INAPP_MAP_COLOR_BAD;
            }
        }
        return StringResources.getColor(colorRes);
    }
    
    public int getSampleIntervalMs() {
        return this.sampleIntervalMs;
    }
    
    public int getCode() {
        return this.code;
    }
    
    public String getUnitLargeText() {
        return StringResources.getString(this.unitLargeRes);
    }
    
    public String getUnitSmallText() {
        return StringResources.getString(this.unitSmallRes);
    }
    
    static {
        VALUES = ImmutableList.of(values());
    }
}
