package unnamed;

/** Told to rebuild what it shows, e.g. when a preference changes its visibility. */
public interface Refreshable {
    void refresh();
}
