package unnamed;

/**
 * A single method, so it can be implemented by a lambda.
 */
public interface SampleListener {
    void onSample(SampleData changed);
}
