/*
 * Fixed link from a source NamedSource to a target together with a CursorRecord. The constructor
 * registers the new object with the source's registry, so each instance is recorded as soon as it
 * is built.
 */
package unnamed;

public final class DataSourceRegistration {
    public final CursorRecord registry;
    public final NamedSource<?> source;
    public final NamedSource<?> target;

    public DataSourceRegistration(NamedSource<?> source, CursorRecord registry, NamedSource<?> target) {
        this.source = source;
        this.registry = registry;
        this.target = target;
        source.getRegistry().addRegistration(this);
    }

    public NamedSource<?> getSource() {
        return this.source;
    }

    public NamedSource<?> getTarget() {
        return this.target;
    }

    public CursorRecord getRegistry() {
        return this.registry;
    }

}
