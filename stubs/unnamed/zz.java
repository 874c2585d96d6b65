// Stand-in for the ads SDK's retry policy (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public interface zz {
    /** The timeout in ms. */
    int e1();
}
