/*
 * Callback that receives each new sampled value of type T.
 */
package unnamed;

public interface SampleListener<T> {
    void onSample(T changed);
}
