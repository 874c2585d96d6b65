package unnamed;

/**
 * Base class for {@link ScheduledTask}s whose {@link #run()} does nothing.
 */
public abstract class NoOpBase extends ScheduledTask {

    /**
     * Final, so subclasses cannot add work to run.
     */
    @Override
    public final void run() {
        // do nothing
    }
}
