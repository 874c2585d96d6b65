package unnamed;

/**
 * Hosts a rating form: keeps the network state collected while the form is open; finish() closes
 * the form.
 */
public class ProfileFormHost extends BaseFragment {
    public final DataHolder dataHolder = new DataHolder();

    public DataHolder getDataHolder() {
        return dataHolder;
    }

    /** The operator list the forms offer: that of the device's country. */
    public Country getDatabase() {
        return Country.fromLocale();
    }

    public void finish() {
        getParentFragmentManager().popBackStack();
    }
}
