/*
 * Runs posted tasks one at a time on a single HandlerThread that is created on demand and quit
 * after an idle delay. Message 1 carries a task and message 0 is the idle stop; each finished task
 * re-arms the stop, and each post cancels it. submit hands the result back on the caller's thread,
 * and callWithTimeout blocks the caller until the task ends or time runs out. lock guards the
 * thread and handler, which are null while no worker runs.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/// Maintains a single worker thread that is started on demand and kept alive
/// while requests are coming in. When no request has arrived for the idle
/// delay, the worker thread quits.
public class SingleThreadExecutor {

    public final String threadName;
    public final int threadPriority;
    public final int idleDelayMillis;

    public Handler workerHandler;
    public HandlerThread workerThread;

    /**
     * Counts the worker threads started by post.
     */
    public int pendingCount;

    public SingleThreadExecutor(String threadName,int threadPriority,int idleDelayMillis){
        this.threadName=threadName;
        this.threadPriority=threadPriority;
        this.idleDelayMillis=idleDelayMillis;
        pendingCount=0;
    }


    public final Object lock = new Object();

    public void stopIfIdle(){
        synchronized (lock) {
            // A queued task keeps the thread alive, and that task's own run schedules the next
            // stop.
            if (!workerHandler.hasMessages(1)) {
                workerThread.quit();
                workerThread = null;
                workerHandler = null;
            }
        }
    }



    public void runAndScheduleIdle(Runnable runnable){
        runnable.run();
        synchronized (lock) {
            // Replaces any earlier stop: with a delay of 5000 ms and tasks ending at 0 and 3000
            // ms, the thread quits near 8000 ms.
            workerHandler.removeMessages(0);
            workerHandler.sendMessageDelayed(workerHandler.obtainMessage(0), idleDelayMillis);
        }
    }


    public Handler.Callback callback = new Handler.Callback() {
        @Override public boolean handleMessage(Message msg) {
            switch(msg.what){
            case 0: // stop the thread if no task is queued
                stopIfIdle();
                return true;
            case 1: // run the posted task
                runAndScheduleIdle((Runnable)msg.obj);
                return true;
            default:
                return true;
            }
        }
    };
    /// Starts the worker thread if needed and queues the runnable on it.
    public final void post(Runnable runnable){
        synchronized (lock) {
            if (workerThread == null) {
                workerThread = new HandlerThread(threadName,threadPriority);
                workerThread.start();
                workerHandler = new Handler(workerThread.getLooper(),callback);

                pendingCount++;
            }
            // Cancels a pending stop before queuing, so the stop cannot quit the thread ahead of
            // this task.
            workerHandler.removeMessages(0);
            workerHandler.sendMessage(workerHandler.obtainMessage(1,runnable));
        }
    }

    public static interface ResultCallback<T> {
        public void onResult(T result);
    }

    public <T> void submit(final Callable<T> callable,ResultCallback<T> callback){
        // Bound to the calling thread's looper, so onResult runs there rather than on the worker.
        final Handler none=new Handler();
        post(new ResultTask<T>(callable,none,callback));
    }

    private class ResultTask<T> implements Runnable {
        private final Callable<T> callable;
        private final Handler handler;
        private final ResultCallback<T> callback;

        public ResultTask(Callable<T> callable, Handler handler, ResultCallback<T> callback) {
            this.callable = callable;
            this.handler = handler;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                final T result=callable.call();
                handler.post(new Runnable() {
                    @Override public void run() {
                        callback.onResult(result);
                    }
                });
            } catch(final Exception exc) {
                // no result is delivered when the call fails
            }
        }
    }

    public <T> T callWithTimeout(final Callable<T> callable, int maxWaitMillis) throws InterruptedException {
        final ReentrantLock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicBoolean done = new AtomicBoolean(true);

        this.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception from the callable is dropped; the task still signals completion
                    // and the caller gets null.
                    result.set(callable.call());
                } catch (Exception exc) {
                }
                lock.lock();
                try {
                    done.set(false);
                    condition.signal();
                } finally {
                    lock.unlock();
                }
            }
        });
        lock.lock();
        try {
            // done stays true while the task is still running
            if (done.get()) {
                long remainingNanos = TimeUnit.MILLISECONDS.toNanos(maxWaitMillis);
                do {
                    try {
                        // awaitNanos returns the time left, so the overall limit holds across
                        // spurious wakeups and ignored interrupts.
                        remainingNanos = condition.awaitNanos(remainingNanos);
                    } catch (InterruptedException exc) {
                        // interruption is ignored; waiting continues
                    }
                    if (!done.get()) {
                        break;
                    }
                } while (remainingNanos > 0);
                if (done.get()) {
                    // The task is not cancelled on timeout and keeps running on the worker.
                    throw new InterruptedException("timeout");
                }
            }
            return result.get();
        } finally {
            lock.unlock();
        }
    }

}
