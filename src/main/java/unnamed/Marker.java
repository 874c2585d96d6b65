/*
 * Empty final class carrying only the ClassTag annotation.
 */
package unnamed;

@ClassTag
public final class Marker {
}
