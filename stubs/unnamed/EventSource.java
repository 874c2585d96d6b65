// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class EventSource {
    public enum Event {
    }

    public interface Descriptor {
        void onStarted();

        void onToggled(boolean enabled);

        void onPaused();

        void onResumed();

        void onEnded();
    }
}
