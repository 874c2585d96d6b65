package unnamed;

import android.graphics.drawable.Drawable;

import de.solravik.floq.ui.R;

/** Where a test or report was taken; the ordinal is stored. */
public enum PlaceType implements EnumSelector.Option {
    unspec(R.string.NCQA_PLACE_UNSPECIFIED, 0),
    indoor(R.string.NCQA_PLACE_INDOOR, R.drawable.ncqa_icn_pos_indoor),
    outdoor(R.string.NCQA_PLACE_OUTDOOR, R.drawable.ncqa_icn_pos_outdoor),
    car(R.string.NCQA_PLACE_CAR, R.drawable.ncqa_icn_pos_car),
    train(R.string.NCQA_PLACE_TRAIN, R.drawable.ncqa_icn_pos_train),
    bus(R.string.NCQA_PLACE_BUS_OR_STREETCAR, R.drawable.ncqa_icn_pos_bus),
    other(R.string.NCQA_PLACE_OTHER, R.drawable.ncqa_icn_pos_other);

    public static final ImmutableList<PlaceType> ALL = ImmutableList.of(values());
    public final int textRes, iconRes;

    PlaceType(int textRes, int iconRes) {
        this.textRes = textRes;
        this.iconRes = iconRes;
    }

    public static ImmutableList<PlaceType> getAll() { return ALL; }

    public static ImmutableList<PlaceType> getDefault() { return ALL; }

    public static PlaceType fromIndex(int i) { return i >= 0 && i < ALL.size() ? ALL.get(i) : unspec; }

    public static PlaceType fromOrdinal(int i) { return fromIndex(i); }

    public boolean isSpecified() { return this != unspec; }

    public Drawable getIcon() { return iconRes == 0 ? null : StringResources.getDrawable(iconRes); }

    @Override public String getValue() { return name(); }

    @Override public String text() { return StringResources.getString(textRes); }
}
