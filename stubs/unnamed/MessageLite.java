// Stand-in for the protobuf-nano runtime, which can't be had here: the files' message classes fit no served protobuf runtime.
package unnamed;

public abstract class MessageLite extends MessageNano {
}
