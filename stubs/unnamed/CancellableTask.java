// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public interface CancellableTask extends b30 {
    @Override
    default void b() {
        cancel();
    }

    void cancel();

    Object execute();
}
