package unnamed;

import de.solravik.floq.ui.R;

/** The user's age group, a user profile setting. */
public enum UserAge implements EnumSelector.Option {
    unspec(R.string.NCQA_AGE_GROUP_UNSPECIFIED),
    to19(R.string.NCQA_AGE_GROUP_19_AND_YOUNGER),
    to35(R.string.NCQA_AGE_GROUP_35_AND_YOUNGER),
    to49(R.string.NCQA_AGE_GROUP_49_AND_YOUNGER),
    to65(R.string.NCQA_AGE_GROUP_65_AND_YOUNGER),
    over65(R.string.NCQA_AGE_GROUP_66_AND_OLDER);

    public static final ImmutableList<UserAge> ALL = ImmutableList.of(values());
    public final int textRes;

    UserAge(int textRes) { this.textRes = textRes; }

    public static ImmutableList<UserAge> all() { return ALL; }

    @Override public String getValue() { return name(); }

    @Override public String text() { return StringResources.getString(textRes); }
}
