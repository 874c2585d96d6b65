// Stand-in for an ads SDK request record (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public class i30 {
    public AdRequestInfo2 c;
    public String i;
}
