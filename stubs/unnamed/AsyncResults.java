// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public final class AsyncResults {
    public static <T> AsyncResult<T> completed(T value) {
        return new Futures.Done<>(value);
    }
}
