/*
 * Concrete subclass of BaseTask that adds no behavior of its own, so every method comes from
 * BaseTask.
 */
package unnamed;

public final class NoOpBackgroundTask extends BaseTask {
}
