// Stand-in for an obfuscated protobuf-lite type, which can't be had here: ExtensionDescriptor only names it as a constructor parameter.
package unnamed;

public class vr1<K, V> {
}
