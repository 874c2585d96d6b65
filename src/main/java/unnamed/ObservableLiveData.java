package unnamed;

import androidx.lifecycle.LiveData;

/**
 * LiveData whose value setters are public.
 */
public class ObservableLiveData<T> extends LiveData<T> {

    /**
     * Both overrides only delegate to LiveData, unchanged.
     */
    @Override
    public void g(final T value) {
        super.g(value);
    }

    @Override
    public void i(final T value) {
        super.i(value);
    }

}
