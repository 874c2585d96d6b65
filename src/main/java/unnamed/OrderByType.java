package unnamed;

import de.solravik.floq.ui.R;

/** How the in-app map orders the results it shows. */
public enum OrderByType implements EnumSelector.Option {
    BEST(R.string.NCQA_TAB_INAPP_MAP_BEST),
    AVERAGE(R.string.NCQA_TAB_INAPP_MAP_AVERAGE);

    public static final ImmutableList<OrderByType> ALL = ImmutableList.of(values());
    public final int textRes;

    OrderByType(int textRes) { this.textRes = textRes; }

    public static ImmutableList<OrderByType> getAll() { return ALL; }

    public static ImmutableList<OrderByType> valueList() { return ALL; }

    @Override public String getValue() { return name(); }

    @Override public String text() { return StringResources.getString(textRes); }
}
