package unnamed;

/** The .nq2 record kind "event", registered by name only. */
public final class EventDescriptor {
    public static final Descriptor<?> DEFAULT = Descriptor.named("event");
}
