package unnamed;

import de.solravik.floq.ui.R;

/** The user's gender, a user profile setting. */
public enum UserGender implements EnumSelector.Option {
    unspec(R.string.NCQA_TECH_UNSPECIFIED),
    female(R.string.NCQA_GENDER_FEMALE),
    male(R.string.NCQA_GENDER_MALE);

    public static final ImmutableList<UserGender> ALL = ImmutableList.of(values());
    public final int textRes;

    UserGender(int textRes) { this.textRes = textRes; }

    public static ImmutableList<UserGender> all() { return ALL; }

    @Override public String getValue() { return name(); }

    @Override public String text() { return StringResources.getString(textRes); }
}
