// Stand-in for the ads SDK's value receiver (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public interface jz0 {
    void h(cg1 value);
}
