package unnamed;

/** The .nq2 record kind "cell_detail", registered by name only. */
public final class CellDetailDescriptor {
    public static final Descriptor<?> DEFAULT = Descriptor.named("cell_detail");
}
