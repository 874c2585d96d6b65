// Stand-in for the ads SDK's task base (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public abstract class b90 {
    public abstract void f();

    public abstract void h();
}
