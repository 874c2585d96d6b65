/*
 * Holds an axis-aligned 2D rectangle as a mutable min corner and max corner, filled either
 * directly or by scanning a geometry's vertices, and tests whether a point lies inside it with the
 * edges counted as inside.
 */
package unnamed;

public final class BoundingBox {

    public final BoxPoint min = new BoxPoint();
    public final BoxPoint max = new BoxPoint();

    public BoundingBox() {}

    public BoundingBox(Geometry geometry) {
        setFromGeometry(geometry);
    }

    public void reset() {
        min.reset();
        max.reset();
    }

    public boolean contains(FloatPoint point) {
        return point.x >= min.x && point.x <= max.x && point.y >= min.y && point.y <= max.y;
    }

    public void setFromGeometry(Geometry geometry) {
        if (geometry.isEmpty()) {
            reset();
            return;
        }

        // Starting min at the largest double and max at its negative lets the first vertex replace
        // both, so a single point gives a zero-size box at that point.
        min.set(Double.MAX_VALUE);
        max.set(-Double.MAX_VALUE);

        double x, y;
        // Coordinates are stored as interleaved x, y pairs
        double[] vertices = geometry.getCoordinates();
        // The size counts doubles, not points: three points give six entries, with x read at
        // indices 0, 2 and 4 and each y at the index that follows.
        for (int index = 0, size = geometry.getPointCount() * 2; index < size; index += 2) {
            x = vertices[index];
            y = vertices[index + 1];
            if (x < min.x) min.x = x;
            if (x > max.x) max.x = x;
            if (y < min.y) min.y = y;
            if (y > max.y) max.y = y;
        }
    }

    public boolean isNotEmpty() {
        // The box needs width and height to count as non-empty, so points all on one horizontal
        // line (min.y equal to max.y) count as empty, though contains still matches points on that
        // line.
        return min.x != max.x && min.y != max.y;
    }

    public void setBounds(double minX, double minY, double maxX, double maxY) {
        min.x = minX;
        min.y = minY;
        max.x = maxX;
        max.y = maxY;
    }

    /**
     * Normalizes the box so that min<=max.
     */
    public void normalize() {
        // Boxes that isNotEmpty treats as empty are left unchanged, so a box with equal x bounds
        // keeps any reversed y bounds.
        if (isNotEmpty()) {
            double t;
            if (min.x > max.x) {
                t = min.x;
                min.x = max.x;
                max.x = t;
            }
            if (min.y > max.y) {
                t = min.y;
                min.y = max.y;
                max.y = t;
            }
        }
    }

    @Override
    public String toString() {
        return "(" + min + "," + max + ")";
    }
}
