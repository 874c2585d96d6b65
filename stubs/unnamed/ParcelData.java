// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served (a parcelled ad configuration).
package unnamed;

public class ParcelData {
    public final int first;
    public final boolean flag2;
    public final int third;
    public final boolean flag4;
    public final int fifth;
    public final FlagsParcel flags;

    public ParcelData(int first, boolean flag2, int third, boolean flag4, int fifth, FlagsParcel flags) {
        this.first = first;
        this.flag2 = flag2;
        this.third = third;
        this.flag4 = flag4;
        this.fifth = fifth;
        this.flags = flags;
    }
}
