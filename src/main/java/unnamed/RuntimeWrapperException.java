/*
 * Wraps a throwable by handing it to the WrapperBase constructor.
 */
package unnamed;

public final class RuntimeWrapperException extends WrapperBase {

    public RuntimeWrapperException(Throwable th) {
        super(th);
    }
}
