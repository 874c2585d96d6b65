/*
 * BaseTask subclass whose only members are two constructors that delegate to the superclass.
 */
package unnamed;

public class ContextHolder extends BaseTask {

  public ContextHolder() {
  }

  public ContextHolder(TaskContext x) {
    super(x);
  }
}
