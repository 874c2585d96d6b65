package unnamed;

import de.solravik.floq.ui.R;

@Deprecated
public enum CountryCode implements Setting.SettingValue {
    DE(R.string.NCQA_COUNTRY_GERMANY, 4),
    AT(R.string.NCQA_COUNTRY_AUSTRIA, 3),
    CH(R.string.NCQA_COUNTRY_SWITZ, 3),
    IT(R.string.NCQA_COUNTRY_ITALY, 4);
    
    public static final ColumnList<CountryCode> values = ColumnList.of(values());
    public final String label;

    private CountryCode(int nameResId, int precision) {
        // The label is resolved once when the enum initializes, whereas TestInterval resolves its
        // text on each call.
        this.label = StringResources.getString(nameResId);
    }

    public static ColumnList<CountryCode> e() {
        return values;
    }

    @Override
    public String getKey() {
        return name();
    }

    @Override
    public String text() {
        return this.label;
    }
}
