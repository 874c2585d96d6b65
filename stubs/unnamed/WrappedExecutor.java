// Stand-in for the ads SDK's listening executor over a plain executor, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class WrappedExecutor extends AbstractListeningExecutorService {
    public final Executor executor;

    public WrappedExecutor(Executor executor, Object unused) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    @Override
    public void shutdown() {
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public java.util.List<Runnable> shutdownNow() {
        return executor instanceof ExecutorService ? ((ExecutorService) executor).shutdownNow() : new java.util.ArrayList<>();
    }

    @Override
    public boolean isShutdown() {
        return executor instanceof ExecutorService && ((ExecutorService) executor).isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor instanceof ExecutorService && ((ExecutorService) executor).isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return !(executor instanceof ExecutorService) || ((ExecutorService) executor).awaitTermination(timeout, unit);
    }
}
