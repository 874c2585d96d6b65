// Stand-in for the ads SDK's default retry policy (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public class f11 implements zz {
    @Override
    public int e1() {
        return 2500;
    }
}
