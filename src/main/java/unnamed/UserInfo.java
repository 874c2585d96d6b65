package unnamed;

/** The user's profile entries sent with a rating. */
public final class UserInfo {
    public final String provider;
    public final UserContract contract;
    public final UserAge age;
    public final UserGender gender;

    public UserInfo(String provider, UserContract contract, UserAge age, UserGender gender) {
        this.provider = provider;
        this.contract = contract;
        this.age = age;
        this.gender = gender;
    }

    public void addTo(ReportBuilder rb) {
        rb.section("USER").putString("PROVIDER", provider).putInt("CONTRACT", contract.ordinal())
                .putInt("AGE", age.ordinal()).putInt("GENDER", gender.ordinal());
    }
}
