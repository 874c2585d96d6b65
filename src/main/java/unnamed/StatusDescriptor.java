package unnamed;

/** The .nq2 record kind "status", registered by name only. */
public final class StatusDescriptor {
    public static final Descriptor<?> DEFAULT = Descriptor.named("status");
}
