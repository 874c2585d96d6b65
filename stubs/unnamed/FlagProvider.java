// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** Another name for the flag values of FlagRegistry. */
public class FlagProvider {
    private static final FlagProvider instance = new FlagProvider();

    public static FlagProvider getInstance() {
        return instance;
    }

    public <T> T get(Flag<T> flag) {
        return FlagRegistry.getInstance().getValue(flag);
    }
}
