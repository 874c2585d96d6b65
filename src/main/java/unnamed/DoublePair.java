/*
 * Holds two doubles fixed at construction and read back through plain getters.
 */
package unnamed;

public class DoublePair {

    public final double first;

    public final double second;

    public DoublePair(double first, double second) {
        this.first = first;
        this.second = second;
    }

    public double getFirst() {
        return this.first;
    }

    public double getSecond() {
        return this.second;
    }
}
