/*
 * Callback taking an AdResponse through onResult and any value through complete.
 */
package unnamed;

public interface ResultCallback {
    void onResult(AdResponse response);
    void complete(Object value);
}
