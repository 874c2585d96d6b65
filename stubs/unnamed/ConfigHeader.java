// Stand-in for a protobuf-nano message of the ads SDK, which can't be had here: its fields are unknown, so all are kept as unknown fields.
package unnamed;

public final class ConfigHeader extends ExtendableMessageNano<ConfigHeader> {
}
