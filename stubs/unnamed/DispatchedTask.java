// Stand-in for an ads SDK internal (a task handed to TaskDispatcher), which can't be had here.
package unnamed;

public interface DispatchedTask extends Runnable {
}
