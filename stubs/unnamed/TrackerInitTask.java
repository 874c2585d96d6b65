// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served; with no clearcut service bound, the tracker is enabled only once an event sink is set.
package unnamed;

public final class TrackerInitTask implements Runnable {
    public final StartupTracker tracker;

    public TrackerInitTask(StartupTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.enabled = StartupTracker.eventSink != null;
        StartupTracker.getInitLatch().open();
    }
}
