package unnamed;

/**
 * Binds the type parameter to E, which must itself extend a_2.
 */
public abstract class TypedHolder<E extends a_2<?>> extends a_2<E> {
    public TypedHolder(BuildType buildType) {
        super(buildType);
    }
}
