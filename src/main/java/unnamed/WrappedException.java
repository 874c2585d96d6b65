/*
 * Unchecked exception whose only state is the wrapped cause, so it can be thrown where a checked
 * exception cannot be declared.
 */
package unnamed;

public class WrappedException extends RuntimeException {
   public WrappedException(Throwable cause) {
      super(cause);
   }
}
