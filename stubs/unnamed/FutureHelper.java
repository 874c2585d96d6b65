// Stand-in for the ads SDK's future helpers, which can't be had here: play-services-ads is not served.
package unnamed;

public final class FutureHelper {
    public static <T> ListenableFuture<T> immediateFuture(T value) {
        TaskResult<T> future = new TaskResult<>();
        future.complete(value);
        return future;
    }
}
