// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries (a parcelled text).
package unnamed;

public class ParcelableText {
    public final String text;

    public ParcelableText(String text) {
        this.text = text;
    }
}
