/*
 * Generic mutable box holding one value with no synchronization; get returns null until set is
 * called.
 */
package unnamed;

public final class ValueHolder<T> {
    public T value;

    public static <T> ValueHolder<T> create() {
        return new ValueHolder<T>();
    }

    public void set(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
