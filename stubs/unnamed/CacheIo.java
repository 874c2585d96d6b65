// Stand-in for the ads SDK's disk cache and its stream helpers, which can't be had here: play-services-ads is not served.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CacheIo {
    public final File root;

    public CacheIo(File root) {
        this.root = root;
    }

    public static int readInt(InputStream in) throws IOException {
        return new DataInputStream(in).readInt();
    }

    public static long readLong(InputStream in) throws IOException {
        return new DataInputStream(in).readLong();
    }

    public static String readString(InputStream in) throws IOException {
        byte[] bytes = new byte[(int) readLong(in)];
        new DataInputStream(in).readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static List<HttpHeader> readHeaderList(InputStream in) throws IOException {
        int n = readInt(in);
        List<HttpHeader> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            list.add(new HttpHeader(readString(in), readString(in)));
        }
        return list;
    }

    public static void writeInt(OutputStream out, int value) throws IOException {
        new DataOutputStream(out).writeInt(value);
    }

    public static void writeLong(OutputStream out, long value) throws IOException {
        new DataOutputStream(out).writeLong(value);
    }

    public static void writeString(OutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeLong(out, bytes.length);
        out.write(bytes);
    }
}
