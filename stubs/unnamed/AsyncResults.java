// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class AsyncResults {
    public static <T> AsyncResult<T> completed(T value) {
        return new Done<>(value);
    }

    static final class Done<T> extends CompletableFuture<T> implements AsyncResult<T> {
        Done(T value) {
            complete(value);
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }
    }
}
