package unnamed;

import java.io.File;

/** A config value holding a file; stored as its path. */
public final class FilePreference extends ConfigKey {
    public File file;

    public FilePreference(File file) {
        this.file = file;
    }

    public File getFile() { return file; }

    public void setFile(File file) { this.file = file; }

    @Override
    public String asString() { return file.getPath(); }

    @Override
    public void setFromString(String s) { file = new File(s); }
}
