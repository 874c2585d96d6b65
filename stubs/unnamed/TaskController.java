// Stand-in for the ads SDK's task holder, which can't be had here: play-services-ads is not served.
package unnamed;

public final class TaskController {
    private Running current;

    public static Running getCurrent(TaskController controller) {
        return controller.current;
    }

    public static void setCurrent(TaskController controller, Running running) {
        controller.current = running;
    }

    public interface Running {
        void stop();

        void release();
    }
}
