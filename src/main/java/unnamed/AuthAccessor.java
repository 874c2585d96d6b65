package unnamed;

/** Access to a community account: sign-up, log-in and the token that comes with it. */
public interface AuthAccessor {
    /** What the account service offers. */
    enum Mode { none, login, full }

    AuthToken getToken();

    void login(String user, String pwd);

    void register(String name, String email, String username, String password, boolean showName);

    void setShowName(boolean showName);

    String getPackageName();

    Mode getAuthMode();
}
