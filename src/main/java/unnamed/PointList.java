package unnamed;

/** Points of the results map's heat layer, stored as interleaved x, y pairs. */
public final class PointList {
    public final Geometry points = new Geometry();

    public int size() {
        return points.getPointCount();
    }

    public void get(int i, FloatPoint out) {
        out.x = (float) points.getCoordinates()[i * 2];
        out.y = (float) points.getCoordinates()[i * 2 + 1];
    }
}
