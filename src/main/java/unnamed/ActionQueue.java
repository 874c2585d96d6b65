package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Semaphore;

/**
 * Runs its tasks one after another: each starts on the main thread and the next waits until it
 * calls setFinished. A task finished with false drops the tasks after it.
 */
public final class ActionQueue {
    public final ArrayDeque<AsyncFileTask> tasks = new ArrayDeque<AsyncFileTask>();
    public volatile boolean running;

    public synchronized void add(AsyncFileTask task) {
        tasks.add(task);
    }

    public boolean isRunning() {
        return running;
    }

    public synchronized void run() {
        if (running) {
            return;
        }
        running = true;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread("ActionQueue") {
            @Override
            public void run() {
                try {
                    AsyncFileTask task;
                    while ((task = next()) != null) {
                        final Semaphore done = new Semaphore(0);
                        final AsyncFileTask current = task;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                current.start(done);
                            }
                        });
                        done.acquireUninterruptibly();
                        if (!current.isFinished()) {
                            synchronized (ActionQueue.this) {
                                tasks.clear();
                            }
                        }
                    }
                } finally {
                    running = false;
                }
            }
        }.start();
    }

    public synchronized AsyncFileTask next() {
        return tasks.poll();
    }
}
