// Stand-in for the ads SDK's future transforms (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class uc0 {
    public static <A, B> ListenableFuture<B> c(ListenableFuture<A> input, ResponseTransform transform, Executor executor) {
        TaskResult<B> out = new TaskResult<>();
        input.addListener(() -> {
            try {
                out.complete(transform.apply(input.get()));
            } catch (ExecutionException e) {
                out.fail(e.getCause());
            } catch (Exception e) {
                out.fail(e);
            }
        }, executor);
        return out;
    }

    /** On a failure of the given type the fallback's future gives the result. */
    public static <T> ListenableFuture<T> d(ListenableFuture<T> input, Class<? extends Throwable> type, AsyncFunction fallback, Executor executor) {
        TaskResult<T> out = new TaskResult<>();
        input.addListener(() -> {
            try {
                out.complete(input.get());
            } catch (Exception e) {
                Throwable cause = e instanceof ExecutionException ? e.getCause() : e;
                if (!type.isInstance(cause)) {
                    out.fail(cause);
                    return;
                }
                ListenableFuture<?> next = fallback.handleError(cause);
                next.addListener(() -> {
                    try {
                        out.complete(next.get());
                    } catch (Exception e2) {
                        out.fail(e2);
                    }
                }, executor);
            }
        }, executor);
        return out;
    }
}
