package unnamed;

/** Told when the user changed a filter of the results or the map. */
public interface FilterListener {
    void onFilterChanged();
}
