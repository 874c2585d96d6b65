package unnamed;

/**
 * A sample event with its counter, which ResetCounterAction sets back to zero.
 */
public class SampleEvent {
    public final Counter counter = new Counter();

    public static class Counter {
        public int count;
    }
}
