// Stand-in for the ads SDK's value callback (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public interface vd0 {
    void a(Object value);
}
