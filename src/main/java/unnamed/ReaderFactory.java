package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.IdConfig.IntKeyed;

/**
 * Opens .nq2 files. A file starts with "NQ2" and the format version; then follow records, each
 * as its name, its values in writeTo order and, if it has children, their count and the children.
 */
public final class ReaderFactory {
    public static final int VERSION = 30;
    public static final String MAGIC = "NQ2";

    public Reader open(File file) throws IOException {
        return new Reader(new DataInputStream(new BufferedInputStream(new FileInputStream(file))));
    }

    /** Appends to the file; a new file gets the header first. */
    public Writer append(File file) throws IOException {
        boolean fresh = !file.exists() || file.length() == 0;
        Writer writer = new Writer(new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file, true))));
        if (fresh) {
            writer.out.writeBytes(MAGIC);
            writer.out.writeInt(VERSION);
        }
        return writer;
    }

    public static final class Reader implements DataReader {
        public final DataInputStream in;
        public final int version;

        public Reader(DataInputStream in) throws IOException {
            this.in = in;
            byte[] magic = new byte[3];
            in.readFully(magic);
            if (!MAGIC.equals(new String(magic, "US-ASCII"))) {
                throw new IOException("no nq2 file");
            }
            version = in.readInt();
        }

        public int getVersion() {
            return version;
        }

        public int getMode() {
            return 1;
        }

        public void flush() {
        }

        public void close() throws IOException {
            in.close();
        }

        public int length() {
            return version;
        }

        public boolean readBoolean(IntKeyed key) throws EventException.ReadException {
            return readByte(key) > 0;
        }

        public boolean readFlag(IntKeyed key) throws EventException.ReadException {
            return readBoolean(key);
        }

        public byte readByte(IntKeyed key) throws EventException.ReadException {
            try {
                return in.readByte();
            } catch (IOException e) {
                throw new EventException.ReadException(String.valueOf(key), e);
            }
        }

        public short readShort(IntKeyed key) throws EventException.ReadException {
            try {
                return in.readShort();
            } catch (IOException e) {
                throw new EventException.ReadException(String.valueOf(key), e);
            }
        }

        public int readInt(IntKeyed key) throws EventException.ReadException {
            try {
                return in.readInt();
            } catch (IOException e) {
                throw new EventException.ReadException(String.valueOf(key), e);
            }
        }

        public long readLong(IntKeyed key) throws EventException.ReadException {
            try {
                return in.readLong();
            } catch (IOException e) {
                throw new EventException.ReadException(String.valueOf(key), e);
            }
        }

        public float readFloat(IntKeyed key) throws EventException.ReadException {
            return Float.intBitsToFloat(readInt(key));
        }

        public String readString(IntKeyed key) throws EventException.ReadException {
            try {
                return readBoolean(key) ? in.readUTF() : null;
            } catch (IOException e) {
                throw new EventException.ReadException(String.valueOf(key), e);
            }
        }

        public <T extends Enum<T>> T readEnum(IntKeyed key, Class<T> type) throws EventException.ReadException {
            byte ordinal = readByte(key);
            return ordinal < 0 ? null : type.getEnumConstants()[ordinal];
        }
    }

    public static final class Writer implements ConfigWriter {
        public final DataOutputStream out;

        public Writer(DataOutputStream out) {
            this.out = out;
        }

        public int getMode() {
            return 2;
        }

        public void flush() throws IOException {
            out.flush();
        }

        public void close() throws IOException {
            out.close();
        }

        public void writeBundle(Descriptor<?> descriptor) throws EventException.DescriptorException {
            try {
                out.writeUTF(descriptor.getName());
                descriptor.accept(this);
                if (descriptor.hasChildren()) {
                    List<?> children = descriptor.getChildren();
                    out.writeShort(children.size());
                    for (Object child : children) {
                        writeBundle((Descriptor<?>) child);
                    }
                }
            } catch (IOException | EventException e) {
                throw new EventException.DescriptorException(descriptor.getName(), e);
            }
        }

        public void writeByte(IntKeyed key, byte data) throws EventException.WriteException {
            try {
                out.writeByte(data);
            } catch (IOException e) {
                throw new EventException.WriteException(String.valueOf(key), e);
            }
        }

        public void writeShort(IntKeyed key, short data) throws EventException.WriteException {
            try {
                out.writeShort(data);
            } catch (IOException e) {
                throw new EventException.WriteException(String.valueOf(key), e);
            }
        }

        public void writeInt(IntKeyed key, int data) throws EventException.WriteException {
            try {
                out.writeInt(data);
            } catch (IOException e) {
                throw new EventException.WriteException(String.valueOf(key), e);
            }
        }

        public void writeLong(IntKeyed key, long data) throws EventException.WriteException {
            try {
                out.writeLong(data);
            } catch (IOException e) {
                throw new EventException.WriteException(String.valueOf(key), e);
            }
        }

        public void writeTimestamp(IntKeyed key, long data) throws EventException.WriteException {
            writeLong(key, data);
        }

        public void writeFloat(IntKeyed key, float data) throws EventException.WriteException {
            writeInt(key, Float.floatToIntBits(data));
        }

        public void writeFlag(IntKeyed key, boolean data) throws EventException.WriteException {
            writeByte(key, (byte) (data ? 1 : 0));
        }

        public void writeBoolean(IntKeyed key, Boolean data) throws EventException.WriteException {
            writeByte(key, (byte) (data == null ? -1 : data ? 1 : 0));
        }

        public void writeEnum(IntKeyed key, Enum<?> data) throws EventException.WriteException {
            writeByte(key, (byte) (data == null ? -1 : data.ordinal()));
        }

        public void writeString(IntKeyed key, String data) throws EventException.WriteException {
            writeFlag(key, data != null);
            try {
                if (data != null) {
                    out.writeUTF(data);
                }
            } catch (IOException e) {
                throw new EventException.WriteException(String.valueOf(key), e);
            }
        }

        public void writeUrl(IntKeyed key, String data) throws EventException.WriteException {
            writeString(key, data);
        }

        public void writeName(IntKeyed key, String data) throws EventException.WriteException {
            writeString(key, data);
        }

        public void writeTag(IntKeyed key, String data) throws EventException.WriteException {
            writeString(key, data);
        }

        public void writeLabel(IntKeyed key, String data) throws EventException.WriteException {
            writeString(key, data);
        }
    }
}
