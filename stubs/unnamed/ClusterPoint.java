// Stand-in for android-maps-utils clustering, which can't be had here: it needs play-services-maps (a projected point).
package unnamed;

public class ClusterPoint {
    public final double x;
    public final double y;

    public ClusterPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
