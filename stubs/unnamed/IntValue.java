// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries (a parcelled int).
package unnamed;

public class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
