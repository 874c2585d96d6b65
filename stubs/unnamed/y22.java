// Stand-in for an obfuscated Play-services tasks internal (a result type), which can't be had here.
package unnamed;

public interface y22 {
}
