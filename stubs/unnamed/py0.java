// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served (obfuscated; BinderStub only names it).
package unnamed;

public interface py0 {
}
