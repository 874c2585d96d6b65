// Stand-in for android-maps-utils clustering, which can't be had here: it needs play-services-maps (the point index; kept as a list, searched by box).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuadTree<T extends QuadTree.Item> {
    public interface Item {
        ClusterPoint getPoint();
    }

    public final ClusterBounds bounds;
    private final List<T> items = new ArrayList<>();

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        bounds = new ClusterBounds(minX, maxX, minY, maxY);
    }

    public void add(T item) {
        if (bounds.contains(item.getPoint())) {
            items.add(item);
        }
    }

    public void clear() {
        items.clear();
    }

    public Collection<T> search(ClusterBounds range) {
        List<T> found = new ArrayList<>();
        for (T item : items) {
            if (range.contains(item.getPoint())) {
                found.add(item);
            }
        }
        return found;
    }
}
