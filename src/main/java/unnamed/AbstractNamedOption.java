/*
 * Base class for a named option or column that keeps an immutable key, label, registry and
 * required and read-only flags, and registers itself with that registry as soon as it is built.
 * All accessors are final, and name() and toString() both return the key.
 */
package unnamed;

public abstract class AbstractNamedOption<T> implements NamedSource<T> {

    // --- Variables --- //
    public final CursorRecord registry;
    public final String key;
    public final String label;
    public final boolean required;
    public final boolean readOnly;

    // --- Constructor --- //
    public AbstractNamedOption(CursorRecord registry, String key, String label, boolean required, boolean readOnly) {
        this.registry = registry;
        this.key = key;
        this.label = label;
        this.required = required;
        this.readOnly = readOnly;
        // Registration runs inside the constructor, so the registry receives this object before
        // any subclass constructor body has run, and a null registry throws a NullPointerException
        // here.
        registry.addColumn(this);
    }

    // --- Public Methods --- //
    @Override
    public final boolean isRequired() {
        return this.required;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final CursorRecord getRegistry() {
        return this.registry;
    }

    @Override
    public final boolean isReadOnly() {
        return this.readOnly;
    }

    @Override
    public final String name() {
        return this.key;
    }

    @Override
    public final String toString() {
        return this.key;
    }
}
