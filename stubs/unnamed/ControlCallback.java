// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public abstract class ControlCallback {
    public void onStarted() {
    }

    public void onToggled(boolean enabled) {
    }

    public void onPaused() {
    }

    public void onResumed() {
    }

    public void onEnded() {
    }
}
