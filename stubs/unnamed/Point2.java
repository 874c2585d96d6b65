// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries (a parcelled point).
package unnamed;

public class Point2 {
    public final float x;
    public final float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
