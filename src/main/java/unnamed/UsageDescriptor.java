package unnamed;

/** The .nq2 record kind "usage", registered by name only. */
public final class UsageDescriptor {
    public static final Descriptor<?> DEFAULT = Descriptor.named("usage");
}
