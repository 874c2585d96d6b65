package unnamed;

/** Wakes the threads that wait for the next poll. */
public final class PollScheduler {
    public static final Object LOCK = new Object();

    public static void requestPoll() {
        synchronized (LOCK) {
            LOCK.notifyAll();
        }
    }
}
