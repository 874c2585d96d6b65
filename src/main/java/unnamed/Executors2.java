package unnamed;

import java.util.concurrent.Executor;

/**
 * Static utilities for {@link ListenableExecutorService} instances.
 */
@RetainedApi
public final class Executors2 {
    public static final Executor inlineExecutor = new DirectExecutor();

    public static final Executor backgroundExecutor = new BackgroundExecutor();

    static {
        // Runs at class load; the returned wrappers are not kept.
        wrapExecutor(inlineExecutor);
        wrapExecutor(backgroundExecutor);
    }

    /**
     * Wraps an Executor in a new {@link ListenableExecutorService}.
     */
    public static ListenableExecutorService wrapExecutor(Executor executor) {
        // Every call builds a new wrapper, passing null as the second argument.
        return new WrappedExecutor(executor, null);
    }
}
