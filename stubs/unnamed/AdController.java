// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class AdController {
    public Tracker tracker = new Tracker();

    public static class Tracker {
        public Object last;

        public void record(Object snapshot) {
            last = snapshot;
        }
    }

    public static Tracker getTracker(AdController controller) {
        return controller.tracker;
    }

    public Object getSnapshot() {
        return null;
    }
}
