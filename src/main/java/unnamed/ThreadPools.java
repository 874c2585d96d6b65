/*
 * Provides two shared executors, created once in the static initializer and wrapped by Executors2.
 * The default pool hands each task straight to a thread, with no upper bound on threads. The
 * loader pool runs at most five tasks at a time and queues the rest. The submit methods choose the
 * pool, and each pool's threads come from an AdThreadFactory given that pool's name.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@j20
public final class ThreadPools {
	public static final ListenableExecutorService defaultExecutor;

	public static final ListenableExecutorService loaderExecutor;

	static {
		defaultExecutor = createDefaultExecutor();
		loaderExecutor = createLoaderExecutor();
	}

	private static ListenableExecutorService createDefaultExecutor() {
		final int minThreads = 2;
		final int maxThreadPoolSize = Integer.MAX_VALUE;
		final int keepAliveSeconds = 10;

		final ThreadFactory threadFactory = newThreadFactory("Default");
		// SynchronousQueue holds no tasks, so each submission goes to an idle thread or a new one.
		// With the maximum at Integer.MAX_VALUE there is no limit; two core threads stay alive and
		// extra threads end after 10 seconds idle.
		final ThreadPoolExecutor service = new ThreadPoolExecutor( //
				minThreads, //
				maxThreadPoolSize, //
				keepAliveSeconds, TimeUnit.SECONDS, //
				new SynchronousQueue<Runnable>(), threadFactory);

		return Executors2.wrapExecutor(service);
	}

	private static ListenableExecutorService createLoaderExecutor() {
		//
		// Strategy: Limit the number of concurrent
		// threads to 5.
		//
		final int maxThreadPoolSize = 5;
		final int keepAliveSeconds = 10;

		final ThreadFactory threadFactory = newThreadFactory("Loader");
		// Core size equals maximum size and the LinkedBlockingQueue is unbounded, so a sixth
		// concurrent task waits in the queue rather than being rejected.
		final ThreadPoolExecutor service = new ThreadPoolExecutor( //
				maxThreadPoolSize, maxThreadPoolSize, //
				keepAliveSeconds, TimeUnit.SECONDS, //
				new LinkedBlockingQueue<Runnable>(), threadFactory);

		// Lets even the five core threads end after 10 seconds idle, so an unused loader pool
		// shrinks to zero threads.
		service.allowCoreThreadTimeOut(true);

		return Executors2.wrapExecutor(service);
	}

	/**
	 * Submits the given callable to the {@link ThreadPools#defaultExecutor}.
	 *
	 * @param callable the task
	 */
	public static <T> ListenableFuture<T> submit(Callable<T> callable) {
		return defaultExecutor.submitCallable(callable);
	}

	public static ListenableFuture<?> submitDefault(Runnable command) {
		return defaultExecutor.submitRunnable(command);
	}

	public static ListenableFuture<?> submitLoader(Runnable command) {
		return loaderExecutor.submitRunnable(command);
	}

	public static ThreadFactory newThreadFactory(String name) {
		return new AdThreadFactory(name);
	}
}
