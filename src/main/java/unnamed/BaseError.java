package unnamed;

/** An exception whose message is a string resource, formatted with its arguments. */
public class BaseError extends Exception {
    /** Names the string resource of an error's message. */
    public interface ErrorCode {
        int getResId();
    }

    public final ErrorCode code;
    public final Object[] args;

    public BaseError(String message, ErrorCode code, Throwable cause, Object[] args) {
        super(message, cause);
        this.code = code;
        this.args = args;
    }

    /** The message text, followed by the cause's description when there is one. */
    public String describe() {
        String text = getMessage();
        if (text == null && code != null) {
            try {
                text = StringResources.getFormatted(code.getResId(), args == null ? new Object[0] : args);
            } catch (Throwable t) {
                text = String.valueOf(code);
            }
        }
        return getCause() == null ? text : text + "\n" + CommonUtils.describeThrowable(getCause());
    }

}
