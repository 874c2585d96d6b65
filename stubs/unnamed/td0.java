// Stand-in for the ads SDK's task (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public interface td0 {
    void run();
}
