package unnamed;

/** The .nq2 record kind "disabled", registered by name only. */
public final class DisabledEventRecord {
    public static final Descriptor<?> DISABLED = Descriptor.named("disabled");
}
