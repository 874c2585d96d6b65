package unnamed;

/** Keeps the account accessor the app registered. */
public final class AuthAccessorHolder {
    public static final AuthAccessorHolder INSTANCE = new AuthAccessorHolder();
    public AuthAccessor current;

    public static AuthAccessorHolder getInstance() {
        return INSTANCE;
    }

    public static void register(AuthAccessor accessor) {
        INSTANCE.current = accessor;
    }

    public AuthAccessor getCurrent() {
        return current;
    }
}
