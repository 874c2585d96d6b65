// Stand-in for an appcompat internal (the base of wrappers around one delegate object), which can't be had here.
package unnamed;

public class WrapperBase<T> {
    public final T mDelegate;

    public WrapperBase(T delegate) {
        this.mDelegate = delegate;
    }
}
