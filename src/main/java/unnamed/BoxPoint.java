package unnamed;

/** A corner of a BoundingBox: x is the longitude, y the latitude. */
public final class BoxPoint {
    public double x, y;

    public void reset() {
        x = y = 0;
    }

    public void set(double v) {
        x = y = v;
    }

    public void add(double d) {
        x += d;
        y += d;
    }

    public void subtract(double d) {
        add(-d);
    }

    @Override
    public String toString() {
        return x + "/" + y;
    }
}
