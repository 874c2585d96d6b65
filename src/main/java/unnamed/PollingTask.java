/*
 * Base for pollers whose subclasses start and stop them; tick asks PollScheduler for a poll only
 * when isReady returns true.
 */
package unnamed;

public abstract class PollingTask
{
    public abstract void start();
    
    public abstract void stop();
    
    public final void tick() {
        if (this.isReady()) {
            PollScheduler.requestPoll();
        }
    }
    
    public abstract boolean isReady();
}
