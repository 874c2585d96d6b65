// Stand-in for an ads SDK slot options record (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public class m30 {
    public long h;
    public long j;
    public long l;
    public int m;
    public long o;
    public String p;
    public boolean J;
    public AdOptions K;
    public boolean V;
    public boolean X;
    public boolean Z;
    public String a0;
}
