/*
 * Read-only accessors for a source's label, name, registry and flags.
 */
package unnamed;

public interface NamedSource<T> {

    boolean isReadOnly();

    String getLabel();

    CursorRecord getRegistry();

    boolean isRequired();

    String name();
}
