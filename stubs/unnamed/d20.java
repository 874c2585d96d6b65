// Stand-in for the ads SDK's crash reporter (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public interface d20 {
    void d(Thread thread, Throwable exception);
}
