/*
 * Deprecated country choices for an enum selector, each exposing its constant name as the value
 * and a localized label as the text.
 */
package unnamed;

import de.solravik.floq.ui.R;

@Deprecated
public enum CountryCode implements EnumSelector.Option {
    DE(R.string.NCQA_COUNTRY_GERMANY, 4),
    AT(R.string.NCQA_COUNTRY_AUSTRIA, 3),
    CH(R.string.NCQA_COUNTRY_SWITZ, 3),
    IT(R.string.NCQA_COUNTRY_ITALY, 4);
    
    public static final ImmutableList<CountryCode> values = ImmutableList.of(values());
    public final String label;

    private CountryCode(int nameResId, int precision) {
        // The label is resolved once during enum initialization, so later resource changes do not
        // reach it.
        this.label = StringResources.getString(nameResId);
    }

    public static ImmutableList<CountryCode> e() {
        return values;
    }

    @Override
    public String getValue() {
        return name();
    }

    @Override
    public String text() {
        return this.label;
    }
}
