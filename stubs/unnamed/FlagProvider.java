// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class FlagProvider {
    private static final FlagProvider instance = new FlagProvider();
    public final FlagSource source = new FlagSource();

    public static FlagProvider getInstance() {
        return instance;
    }

    public <T> T get(FlagKey<T> key) {
        return key.readValue(FlagSource.getStore(source));
    }
}
