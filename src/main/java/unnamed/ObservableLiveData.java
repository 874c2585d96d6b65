/*
 * Overrides only widen LiveData's postValue and setValue to public access, then delegate
 * unchanged.
 */
package unnamed;

import androidx.lifecycle.LiveData;

/**
 * LiveData whose value setters are public.
 */
public class ObservableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(final T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(final T value) {
        super.setValue(value);
    }

}
