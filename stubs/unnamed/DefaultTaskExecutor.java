// Stand-in for androidx.arch.core's DefaultTaskExecutor: disk work on a small pool, main-thread work on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultTaskExecutor extends TaskExecutor {
    public final ExecutorService diskIO = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override public void execute2(Runnable runnable) { diskIO.execute(runnable); }

    @Override public boolean isMainThread() { return Looper.getMainLooper().getThread() == Thread.currentThread(); }

    @Override public void postToMain(Runnable runnable) { mainHandler.post(runnable); }
}
