/*
 * Merges two strings by ignoring the origin and returning the pass-through value.
 */
package unnamed;

public final class PassThroughTranslator extends StringMerger {
  @Override
  public final String combine(String origin, String passThrough) {
    return passThrough;
  }
}
