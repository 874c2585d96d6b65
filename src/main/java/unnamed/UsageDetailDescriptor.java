package unnamed;

/** The .nq2 record kind "usage_detail", registered by name only. */
public final class UsageDetailDescriptor {
    public static final Descriptor<?> DEFAULT = Descriptor.named("usage_detail");
}
