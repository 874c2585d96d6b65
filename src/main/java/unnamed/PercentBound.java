package unnamed;

/**
 * This class is immutable.
 */
public final class PercentBound {

    /**
     * The name of the group.
     */
    public final String name;
    /**
     * The lower boundary of the range.
     */
    public final double minBound;
    /**
     * The upper boundary of the range.
     */
    public final double maxBound;
    /**
     * The percent value for the range.
     */
    public final double percent;
    /**
     * The count for the range.
     */
    public final int count;

    /**
     * Creates the percent bound.
     *
     * @param name
     *         The name of the group.
     * @param minBound
     *         lower boundary of the range.
     * @param maxBound
     *         upper boundary of the range.
     * @param percent
     *         the percent value for the range.
     * @param count
     *         the count for the range.
     */
    public PercentBound(String name, double minBound, double maxBound, double percent, int count) {
        // There are no checks: minBound may exceed maxBound and percent is not limited to a range.
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        // The class is final, so the instanceof test keeps equals symmetric.
        if (!(o instanceof PercentBound)) return false;
        PercentBound other = (PercentBound) o;
        // The bounds use ==, while percent uses Double.compare, so two NaN percents are equal and
        // 0.0 differs from -0.0.
        return ObjectHelper.equal(name, other.name) &&
            maxBound == other.maxBound &&
            minBound == other.minBound &&
            count  == other.count &&
            Double.compare(percent, other.percent)==0;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares.
        return ObjectHelper.hash(name, maxBound, minBound, percent, count);
    }

    @Override
    public final String toString() {
        ObjectHelper.Description description = ObjectHelper.describe(this);
        description.add("name", name);
        description.add("minBound", minBound);
        description.add("maxBound", maxBound);
        description.add("percent", percent);
        description.add("count", count);
        return description.toString();
    }
}
