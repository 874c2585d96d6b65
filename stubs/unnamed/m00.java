// Stand-in for the ads SDK's response listener (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public interface m00 {
    void a(AdResponse response);

    /** DispatchTask's name for a. */
    default void deliver(AdResponse response) {
        a(response);
    }
}
