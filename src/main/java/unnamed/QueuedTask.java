/*
 * Base for queued work that carries a priority and a sequence number, both fixed at construction.
 * Subclasses implement run, which receives a TaskResult.
 */
package unnamed;

public abstract class QueuedTask {

    public final int priority;

    public final int sequence;

    public QueuedTask(int priority, int sequence) {

        this.priority = priority;

        this.sequence = sequence;
    }

    public abstract void run(TaskResult result);
}
