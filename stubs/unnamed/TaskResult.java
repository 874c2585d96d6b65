// Stand-in for an ads SDK internal (a task's result holder), which can't be had here.
package unnamed;

public class TaskResult<T> {
}
