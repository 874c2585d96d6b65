// Stand-in for obfuscated Play-services tasks listener interfaces, which can't be had here.
package unnamed;

public final class z22 {
    public interface c<T> {}

    public interface d<T> {}

    public interface e<T> {}

    public interface f<T> {}
}
