package unnamed;

/** The .nq2 record kind "network", registered by name only. */
public final class NetworkDescriptor {
    public static final Descriptor<?> DEFAULT = Descriptor.named("network");
}
