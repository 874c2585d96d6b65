// Stand-in for the ads SDK's background executor, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor implements Executor {
    private final ExecutorService pool = Executors.newCachedThreadPool(new AdThreadFactory("Background"));

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
