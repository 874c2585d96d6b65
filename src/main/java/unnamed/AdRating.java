/*
 * Six rating levels, from a failed test up to the best class, each pairing a string resource for
 * its label with a drawable resource for its icon; text() and getIcon() look those IDs up through
 * StringResources on every call.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import de.solravik.floq.ui.R;

/**
 * Speed test rating classes, each with a text and an icon resource.
 */
public enum AdRating {
    unsucc(R.string.NCQA_SPEEDTEST_RATE_CLASSIFICATION_0_FAILED_TEXT, R.drawable.ncqa_icn_test_rate_failed),
    worse(R.string.NCQA_SPEEDTEST_RATE_CLASSIFICATION_1_TEXT, R.drawable.ncqa_icn_test_rate_1),
    r2(R.string.NCQA_SPEEDTEST_RATE_CLASSIFICATION_2_TEXT, R.drawable.ncqa_icn_test_rate_2),
    r3(R.string.NCQA_SPEEDTEST_RATE_CLASSIFICATION_3_TEXT, R.drawable.ncqa_icn_test_rate_3),
    r4(R.string.NCQA_SPEEDTEST_RATE_CLASSIFICATION_4_TEXT, R.drawable.ncqa_icn_test_rate_4),
    best(R.string.NCQA_SPEEDTEST_RATE_CLASSIFICATION_5_TEXT, R.drawable.ncqa_icn_test_rate_5);

    public final int iconResId;
    public final int textResId;

    /**
     * Takes the text ID first and the icon ID second, the reverse of the field order, so every
     * constant must list its text before its icon.
     */
    private AdRating(final int textResId, final int iconRes){
    	iconResId = iconRes;
    	this.textResId = textResId;
    }

    public String text() {
        return StringResources.getString(textResId);
    }

    public Drawable getIcon(){
        return StringResources.getDrawable(iconResId);
    }

    public static final ImmutableList<AdRating> ALL_VALUES = ImmutableList.of(values());

    public static ImmutableList<AdRating> getAll(){
        return ALL_VALUES ;
    }
}
