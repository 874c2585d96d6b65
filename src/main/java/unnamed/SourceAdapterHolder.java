/*
 * Pairs an AdapterService with an InitListener built from the given ActivityCallbacks; each holder
 * creates its own listener, and neither reference changes after construction.
 */
package unnamed;

@ClassTag
public final class SourceAdapterHolder {
    public final AdapterService source;
    public final InitListener adapter;

    public SourceAdapterHolder(AdapterService adapterService, ActivityCallbacks activityCallbacks) {
        source = adapterService;
        adapter = new InitListener(activityCallbacks);
    }

    public final AdapterService getSource() {
        return source;
    }

    public final InitListener getAdapter() {
        return adapter;
    }
}
