/*
 * Resets the counter of every received sample event to zero; INSTANCE is a shared instance.
 */
package unnamed;

public final class ResetCounterAction implements SampleListener<SampleEvent> {
    public static final SampleListener INSTANCE = new ResetCounterAction();

    @Override
    public final void onSample(SampleEvent sampleEvent) {
        sampleEvent.counter.count = 0;
    }
}
