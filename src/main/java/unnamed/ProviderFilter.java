package unnamed;

import de.solravik.floq.ui.R;

/** Which providers the in-app map shows. */
public enum ProviderFilter implements EnumSelector.Option {
    ALL(R.string.NCQA_TAB_INAPP_MAP_FILTER_ALL);

    public static final ImmutableList<ProviderFilter> VALUES = ImmutableList.of(values());
    public final int textRes;

    ProviderFilter(int textRes) { this.textRes = textRes; }

    public static ImmutableList<ProviderFilter> valueList() { return VALUES; }

    @Override public String getValue() { return name(); }

    @Override public String text() { return StringResources.getString(textRes); }
}
