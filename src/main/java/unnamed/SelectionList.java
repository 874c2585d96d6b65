package unnamed;

/** The selected positions of a list, in the order they were selected. */
public final class SelectionList {
    public final IntList positions = new IntList(8);

    public int size() { return positions.size(); }

    public int get(int i) { return positions.get(i); }

    public int indexOf(int position) {
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i) == position) return i;
        }
        return -1;
    }

    public void add(int position) { positions.add(position); }

    public void removeAt(int index) {
        System.arraycopy(positions.values, index + 1, positions.values, index, positions.count - index - 1);
        positions.count--;
    }

    public void clear() { positions.clear(); }
}
