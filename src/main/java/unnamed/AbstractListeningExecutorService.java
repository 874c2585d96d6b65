/*
 * Makes every task submitted to this executor a ListenableFutureTask, so the futures that
 * AbstractExecutorService.submit returns can be handed back as ListenableFuture.
 * AbstractExecutorService.submit wraps each task through newTaskFor, and the final newTaskFor
 * overrides below supply that wrapper. All submit overloads end in super.submit.
 */
package unnamed;

import androidx.annotation.Keep;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

import javax.annotation.Nullable;

@Keep
public abstract class AbstractListeningExecutorService extends AbstractExecutorService implements ListenableExecutorService {

    @Override
    public final <T> ListenableFuture<T> submitCallable(final Callable<T> task) {
        // The cast holds because super.submit wraps the task with newTaskFor below, which builds a
        // ListenableFutureTask.
        return (ListenableFuture) super.submit(task);
    }

    @Override
    public final ListenableFuture<?> submitRunnable(final Runnable task) {
        return (ListenableFuture) super.submit(task);
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(final Runnable runnable, final T value) {
        return new ListenableFutureTask<>(runnable, value);
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(final Callable<T> callable) {
        return new ListenableFutureTask<>(callable);
    }

    /**
     * Routes the untyped overloads through the final typed ones, so every path ends in
     * super.submit and newTaskFor.
     */
    @Override
    public Future submit(final Runnable runnable) {
        return this.submitRunnable(runnable);
    }

    @Override
    public Future submit(final Runnable runnable, @Nullable final Object o) {
        return (ListenableFuture) super.submit(runnable, o);
    }

    @Override
    public Future submit(final Callable callable) {
        return this.submitCallable(callable);
    }

}
