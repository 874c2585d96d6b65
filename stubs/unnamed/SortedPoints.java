// Stand-in for an SDK internal (the iterator over a SortedPointList's labels), which can't be had here.
package unnamed;

import java.util.Iterator;

public final class SortedPoints implements Iterator<String> {
    public final SortedPointList list;
    public int index;

    public SortedPoints(SortedPointList list, Object unused) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.labels.size();
    }

    @Override
    public String next() {
        return list.labels.get(index++);
    }
}
