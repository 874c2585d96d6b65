// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Obfuscated protobuf-nano message with unknown fields kept in b. */
public abstract class ju0<M extends ju0<M>> extends pu0 {
    public List<UnknownField> b;

    @Override
    public pu0 a(fu0 input) {
        int tag;
        while ((tag = input.f()) != 0 && i(input, tag)) {
        }
        return this;
    }

    @Override
    public void d(hu0 output) throws iu0 {
        if (b != null) {
            for (UnknownField field : b) {
                output.raw(field.tag, field.bytes);
            }
        }
    }

    @Override
    public int h() {
        int size = 0;
        if (b != null) {
            for (UnknownField field : b) {
                size += CodedOutputStream.computeVarintSize(field.tag) + field.bytes.length;
            }
        }
        return size;
    }

    /** Keeps an unknown field; false at an end-group tag or an unknown wire type. */
    public final boolean i(fu0 input, int tag) {
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return false;
        }
        if (b == null) {
            b = new ArrayList<>();
        }
        b.add(new UnknownField(tag, input.getBytes(start)));
        return true;
    }
}
