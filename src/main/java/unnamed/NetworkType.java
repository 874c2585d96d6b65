package unnamed;

import de.solravik.floq.ui.R;

/** The kind of data connection a test ran on; the ordinal is stored. */
public enum NetworkType {
    none(R.string.NCQA_NETWORK_TYPE_NONE),
    wifi(R.string.NCQA_NETWORK_TYPE_WIFI),
    cellular(R.string.NCQA_NETWORK_TYPE_CELLULAR),
    mixed(R.string.NCQA_NETWORK_TYPE_MIXED);

    public static final ImmutableList<NetworkType> VALUES = ImmutableList.of(values());
    public final int textRes;

    NetworkType(int textRes) { this.textRes = textRes; }

    public static ImmutableList<NetworkType> getValues() { return VALUES; }

    public static NetworkType fromOrdinal(int i) { return i >= 0 && i < VALUES.size() ? VALUES.get(i) : none; }

    public String getText() { return StringResources.getString(textRes); }

    public String getDescription() { return getText(); }

    public String getName() { return getText(); }

    public String getLabel() { return getText(); }

    public android.graphics.drawable.Drawable getIcon() {
        return this == wifi ? StringResources.getDrawable(R.drawable.ncqa_icn_tech_wifi)
                : this == cellular ? StringResources.getDrawable(R.drawable.ncqa_icn_tech_cell) : null;
    }
}
