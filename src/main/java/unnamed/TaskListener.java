/*
 * Callbacks for a task's percentage progress and for its completion.
 */
package unnamed;

public interface TaskListener {

    public void onProgress(int percentage);

    public void onComplete();
}
