package unnamed;

/** The .nq2 record kind "session", registered by name only. */
public final class SessionDescriptor {
    public static final Descriptor<?> DEFAULT = Descriptor.named("session");
}
