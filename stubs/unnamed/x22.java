// Stand-in for an obfuscated Play-services tasks internal (an item bound to a result type), which can't be had here.
package unnamed;

public interface x22<T> {
}
