/*
 * Abstract Descriptor subtype whose element type is itself a Descriptor; it only forwards the
 * reader to the superclass.
 */
package unnamed;

public abstract class TypedHolder<E extends Descriptor<?>> extends Descriptor<E> {
    public TypedHolder(DataReader buildType) {
        super(buildType);
    }
}
