package unnamed;

import de.solravik.floq.ui.R;

/** The user's kind of mobile contract, a user profile setting. */
public enum UserContract implements EnumSelector.Option {
    unspec(R.string.NCQA_CONTRACT_KIND_UNSPECIFIED),
    prepaid(R.string.NCQA_CONTRACT_KIND_PREPAID),
    term(R.string.NCQA_CONTRACT_KIND_TERM);

    public static final ImmutableList<UserContract> ALL = ImmutableList.of(values());
    public final int textRes;

    UserContract(int textRes) { this.textRes = textRes; }

    public static ImmutableList<UserContract> all() { return ALL; }

    @Override public String getValue() { return name(); }

    @Override public String text() { return StringResources.getString(textRes); }
}
