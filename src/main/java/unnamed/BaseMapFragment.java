package unnamed;

/** A tab page that shows a map and reloads it. */
public abstract class BaseMapFragment extends BaseFragmentWithMenu<InAppMapFragment2> {
    public abstract void refreshMap();

    /** A changed map filter reloads the map. */
    public void onFilterChanged() {
        refreshMap();
    }
}
