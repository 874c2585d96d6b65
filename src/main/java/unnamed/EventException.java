package unnamed;

/**
 * Failure while a record is read from or written to a .nq2 stream.
 */
public class EventException extends Exception {
    public EventException(String message, Throwable cause) {
        super(message, cause);
    }

    public static class ReadException extends EventException {
        public ReadException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static class WriteException extends EventException {
        public WriteException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static class DescriptorException extends WriteException {
        public DescriptorException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
