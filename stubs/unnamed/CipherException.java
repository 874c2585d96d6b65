// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class CipherException extends Exception {
    public CipherException(Object owner) {
    }

    public CipherException(Object owner, Throwable cause) {
        super(cause);
    }
}
