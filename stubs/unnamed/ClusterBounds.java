// Stand-in for android-maps-utils clustering, which can't be had here: it needs play-services-maps (a projected box).
package unnamed;

public class ClusterBounds {
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;

    public ClusterBounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public boolean contains(ClusterPoint p) {
        return minX <= p.x && p.x <= maxX && minY <= p.y && p.y <= maxY;
    }
}
