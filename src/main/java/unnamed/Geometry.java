package unnamed;

import java.util.Arrays;

/** A growing list of points, stored as interleaved x, y pairs. */
public final class Geometry {
    private double[] coordinates;
    private int pointCount;

    public Geometry() {
        this(16);
    }

    public Geometry(int capacity) {
        coordinates = new double[Math.max(1, capacity) * 2];
    }

    public void addPoint(double x, double y) {
        if (pointCount * 2 + 2 > coordinates.length) {
            coordinates = Arrays.copyOf(coordinates, coordinates.length * 2);
        }
        coordinates[pointCount * 2] = x;
        coordinates[pointCount * 2 + 1] = y;
        pointCount++;
    }

    public double[] getCoordinates() {
        return coordinates;
    }

    public int getPointCount() {
        return pointCount;
    }

    public boolean isEmpty() {
        return pointCount == 0;
    }
}
