/*
 * Exposes two shared executors: mainThreadExecutor posts each task to a Handler on the main
 * Looper, so the task runs later on the UI thread; backgroundExecutor is a BackgroundExecutor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AdExecutors {
	public static final Executor mainThreadExecutor = new AdExecutors.MainThreadExecutor();
	public static final Executor backgroundExecutor = new BackgroundExecutor();

	public static final class MainThreadExecutor implements Executor {
		public final Handler handler = new Handler( Looper.getMainLooper() );

		@Override
		public final void execute( Runnable r ) {
			handler.post( r );
		}
	}
}
