package unnamed;

/** A rule over cell readings (see CellInfoThrottle). */
public interface CellInfoFilter {
}
