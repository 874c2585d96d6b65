// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** A task of the ads SDK that runs once on the pool and can be cancelled. */
public abstract class ScheduledTask implements AdRenderer, Runnable {
    public ScheduledTask() {
    }

    public ScheduledTask(boolean unused) {
    }

    @Override
    public void start() {
        new Thread(this, getClass().getSimpleName()).start();
    }

    public void run() {
        execute();
        runTask();
    }

    public void execute() {
    }

    public void runTask() {
    }

    public void cancel() {
        stop();
        onStop();
        onCancel();
    }

    public void stop() {
    }

    public void onStop() {
    }

    public void onCancel() {
    }

    public void onReset() {
        cancel();
    }
}
