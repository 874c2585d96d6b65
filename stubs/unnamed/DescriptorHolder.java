// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries (a parcelled file descriptor holder).
package unnamed;

import android.os.ParcelFileDescriptor;

public class DescriptorHolder {
    public final ParcelFileDescriptor descriptor;

    public DescriptorHolder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
