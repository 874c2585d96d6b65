package unnamed;

/**
 * The group a RectAreaComparator is made for.
 */
public class RectGroup {
}
