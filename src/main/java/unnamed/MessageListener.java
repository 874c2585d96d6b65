/*
 * Callback receiving a message, with an overload that also passes an int code.
 */
package unnamed;

public interface MessageListener {
    void onMessage(String message);

    void onMessage(String message, int code);
}
