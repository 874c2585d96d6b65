package unnamed;

/** The .nq2 record kind "link", registered by name only. */
public final class LinkDescriptor {
    public static final Descriptor<?> DEFAULT = Descriptor.named("link");
}
