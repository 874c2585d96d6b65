// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** Obfuscated protobuf-nano message base: a is the cached size, a(fu0) merges, d writes, h sizes. */
public abstract class pu0 {
    public volatile int a = -1;

    public abstract pu0 a(fu0 input);

    public void d(hu0 output) throws iu0 {
    }

    public int h() {
        return 0;
    }

    public final int n() {
        return a = h();
    }
}
