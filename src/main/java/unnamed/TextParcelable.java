/*
 * Parcelable holding one mutable string, written as field 2 inside a header. Reading it back goes
 * through StringHolderCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

@DoNotObfuscate
public final class TextParcelable extends ParcelableBase {

    public static final Parcelable.Creator<TextParcelable> CREATOR = new StringHolderCreator();

    public String text;

    public TextParcelable(String value) {
        super();
        this.text = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int pos = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 2, text, false);
        // Closes the header opened at pos, after every field has been written.
        ParcelWriter.endHeader(dest, pos);
    }
}
