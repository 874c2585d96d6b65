package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * An {@link ExecutorService} whose submissions return {@link ListenableFuture}s.
 */
public interface ListenableExecutorService extends ExecutorService {

	<T> ListenableFuture<T> submitCallable(Callable<T> task);

	/**
	 * The wildcard type gives callers no typed result to read back.
	 */
	ListenableFuture<?> submitRunnable(Runnable task);
}
