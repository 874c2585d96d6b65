package unnamed;

/** The account service refused a request: its error code and description. */
public final class AuthException extends Exception {
    public final String error;

    public AuthException(String error, String description) {
        super(description);
        this.error = error;
    }
}
