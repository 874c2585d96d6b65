package unnamed;

import java.io.IOException;

/**
 * Common side of the .nq2 readers and writers: the format version, the mode, flush and close.
 */
public interface FileReader2 {
    int getMode();

    void flush() throws IOException;

    default int getVersion() {
        return ReaderFactory.VERSION;
    }

    default void close() throws IOException {
        flush();
    }
}
