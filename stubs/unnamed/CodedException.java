// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class CodedException extends Exception {
    private final int code;

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
