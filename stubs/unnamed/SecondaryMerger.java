// Stand-in for the ads SDK's string merger that keeps the first value, which can't be had here: play-services-ads is not served.
package unnamed;

public final class SecondaryMerger extends StringMerger {
    @Override
    public String combine(String one, String two) {
        return one != null ? one : two;
    }
}
