/*
 * Process-wide TaskExecutor, created lazily in getInstance with double-checked locking; the
 * volatile field lets threads that skip the lock see a fully built instance. execute2,
 * isMainThread and postToMain all forward to mDelegate, which starts as a DefaultTaskExecutor. The
 * static main-thread Executor sends each command through postToMain of that singleton.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Singleton executor that forwards all work to a delegate.
 */
public class ArchTaskExecutor extends TaskExecutor {

	public static volatile ArchTaskExecutor sInstance;

	public TaskExecutor mDelegate;
	public TaskExecutor mDefaultTaskExecutor;

	public static final Executor sMainThreadExecutor = new Executor() {
		@Override
		public void execute(Runnable command) {
			getInstance().postToMain(command);
		}
	};

	public static Executor getMainThreadExecutor() {
		return sMainThreadExecutor;
	}

	public static ArchTaskExecutor getInstance() {
		if (sInstance != null) {
			return sInstance;
		}
		synchronized (ArchTaskExecutor.class) {
			if (sInstance == null) {
				sInstance = new ArchTaskExecutor();
			}
		}
		return sInstance;
	}

	public ArchTaskExecutor() {
        mDefaultTaskExecutor = new DefaultTaskExecutor();
		mDelegate = mDefaultTaskExecutor;
	}

	@Override
	public void execute2(Runnable runnable) {
		mDelegate.execute2(runnable);
	}

	@Override
	public boolean isMainThread() {
		return mDelegate.isMainThread();
	}

	@Override
	public void postToMain(Runnable runnable) {
		mDelegate.postToMain(runnable);
	}

}
