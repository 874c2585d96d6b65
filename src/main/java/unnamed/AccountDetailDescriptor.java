package unnamed;

/** The .nq2 record kind "account_detail", registered by name only. */
public final class AccountDetailDescriptor {
    public static final Descriptor<?> DEFAULT = Descriptor.named("account_detail");
}
