// Stand-in for the protobuf-nano runtime, which can't be had here: the files' message classes fit no served protobuf runtime.
package unnamed;

import java.util.Arrays;

public final class UnknownField {
    public final int tag;
    public final byte[] bytes;

    public UnknownField(int tag, byte[] bytes) {
        this.tag = tag;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnknownField && tag == ((UnknownField) o).tag && Arrays.equals(bytes, ((UnknownField) o).bytes);
    }

    @Override
    public int hashCode() {
        return 31 * tag + Arrays.hashCode(bytes);
    }
}
