package unnamed;

public class Preconditions2 {

    /**
     * Checks if object is non null
     *
     * @param object object to be checked
     * @param <T> type of object
     * @return object
     */
    public static <T> T requireNonNull(T object) {
        if (object == null) {
            // Throwing a null reference raises a NullPointerException with no message.
            throw null; // Force a NullPointerException to be thrown
        }
        return object;
    }

    /**
     * Checks if object is non null
     *
     * @param object object to be checked
     * @param message message to throw if object is null
     * @param <T> type of object
     * @return object
     */
    public static <T> T requireNonNullWithMessage(T object, Object message) {
        if (object == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    /**
     * Zero passes; only negative values throw.
     */
    public static int checkNonNegative(int number) {
        if (number <0)
            throw new IllegalArgumentException();
        return number;
    }
}
