// Stand-in for the ads SDK's image record (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public final class av0 {
    public int c;
    public String d;
    public byte[] e;
}
