// Stand-in for an ads SDK internal (runs dispatched tasks), which can't be had here.
package unnamed;

public class TaskDispatcher {
    public static void dispatch(TaskDispatcher owner, DispatchedTask task) {
        task.run();
    }
}
