package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One serializable value kept under a key in the app's files dir.
 */
public final class Prefs {
    public final String key;

    public Prefs(String key) {
        this.key = key;
    }

    public File file() {
        return new File(AppContext.getContext().getFilesDir(), "prefs_" + key);
    }

    public Object read() throws IOException, ClassNotFoundException {
        if (!file().exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
            return in.readObject();
        }
    }

    public void write(Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(value);
        } catch (IOException e) {
            Logger2.warningException("Prefs", e);
        }
    }

    public void put(Object value) {
        write(value);
    }

    /** The stored value if it is a T, else null. */
    public <T> T get(Class<T> type) {
        try {
            Object value = read();
            return type.isInstance(value) ? type.cast(value) : null;
        } catch (Throwable e) {
            return null;
        }
    }

    public void clear() {
        file().delete();
    }
}
