// Stand-in for the ads SDK's task body (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public interface b30 {
    void b();
}
