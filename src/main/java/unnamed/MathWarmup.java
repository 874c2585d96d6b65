/*
 * Interface constant whose initializer calls Math.log twice when the interface is initialized,
 * then holds true.
 */
package unnamed;

public interface MathWarmup {
  boolean begin = MathWarmup.begin();

  static boolean begin() {
    Math.log(2.0d);
    Math.log(2.0d);
    return true;
  }
}
