package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

/**
 * Interface through which file descriptors are obtained.
 */
public interface FileDescriptorProvider extends IInterface {

    /**
     * Opens a file descriptor.
     * @param args The request data
     * @return The file descriptor
     */
    ParcelFileDescriptor openFileDescriptor(StringMapParcelable args);

}
