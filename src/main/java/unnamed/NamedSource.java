package unnamed;

/**
 * Read-only view of a source: state flags, label, result and name.
 */
public interface NamedSource<T> {

    boolean isRunning();

    String getLabel();

    SourceResult getResult();

    boolean isEnabled();

    String name();
}
