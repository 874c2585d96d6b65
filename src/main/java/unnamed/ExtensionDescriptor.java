/*
 * Describes one extension field by wire kind, Java class, tag and packed flag, and uses that
 * description to read, write and size its values. Only kind 10, read and written as a group, and
 * kind 11, a length-delimited message, are handled; any other kind throws
 * IllegalArgumentException. parseValues decodes stored unknown fields through readValue, writeTo
 * emits the tag and body, and computeSize returns the byte count for the same layout. equals and
 * hashCode use the same four fields, so equal descriptors also have equal hashes.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ExtensionDescriptor<M extends ExtendableMessageNano<M>, T> {
    /**
     * 10 selects group encoding and 11 selects message encoding; any other value fails in
     * readValue, writeTo and computeSize.
     */
    public final int type;
    /**
     * When packed is set, this is an array class, and its component type is the element class that
     * gets instantiated.
     */
    public final Class<T> componentType;
    /**
     * Full wire tag; tag >>> 3 gives the field number, e.g. tag 83 gives field 10.
     */
    public final int tag;
    public final boolean packed;

    public ExtensionDescriptor(int type, Class<T> componentType, int tag, boolean packed) {
        this(type,componentType,null,tag,packed);
    }

    /**
     * The prototype argument is accepted but not kept.
     */
    public ExtensionDescriptor(int type, Class<T> componentType, vr1<?, ?> prototype, int tag, boolean packed) {
        this.packed = packed;
        this.type = type;
        this.componentType = componentType;
        this.tag = tag;
    }

    /**
     * The long tag is narrowed to int, and descriptors made here are never packed.
     */
    public static <M extends ExtendableMessageNano<M>, T extends MessageLite> ExtensionDescriptor<M, T> create(int type, Class<T> componentType, long tag) {
        return new ExtensionDescriptor<M, T>(type,componentType,(int)tag,false);
    }

    public final Object readValue(CodedInputStream codedInputStream) {
        Class<T> componentType = this.componentType;
        // Packed descriptors decode one element at a time, so the element class is instantiated,
        // not the array class.
        if (packed) {
            componentType = (Class<T>)componentType.getComponentType();
        }
        try {
            int type = this.type;
            if (type != 10) {
                if (type == 11) {
                    final MessageLite messageLite = (MessageLite) componentType.newInstance();
                    codedInputStream.readMessage(messageLite);
                    return messageLite;
                }
                final int type2 = this.type;
                final StringBuilder sb = new StringBuilder(24);
                sb.append("Unknown type ");
                sb.append(type2);
                throw new IllegalArgumentException(sb.toString());
            } else {
                final MessageLite messageLite2 = (MessageLite) componentType.newInstance();
                // readGroup receives the field number so it can match the closing end-group tag.
                codedInputStream.readGroup(messageLite2,tag >>> 3);
                return messageLite2;
            }
        }
        catch (InstantiationException ex) {
            final String value = String.valueOf(componentType);
            final StringBuilder sb2 = new StringBuilder(33 + String.valueOf(value).length());
            sb2.append("Error creating instance of class ");
            sb2.append(value);
            throw new IllegalArgumentException(sb2.toString(), (Throwable)ex);
        }
        catch (IllegalAccessException ex2) {
            final String value2 = String.valueOf(componentType);
            final StringBuilder sb3 = new StringBuilder(33 + String.valueOf(value2).length());
            sb3.append("Error creating instance of class ");
            sb3.append(value2);
            throw new IllegalArgumentException(sb3.toString(), (Throwable)ex2);
        }
        catch (IOException ex3) {
            throw new IllegalArgumentException("Error reading extension field", ex3);
        }
    }

    /**
     * A null list gives null. For a packed field, each non-empty field becomes one array element,
     * e.g. three fields with one empty give an array of two; if nothing is decoded the result is
     * null.
     */
    public final T parseValues(List<UnknownField> list) {
        if (list == null) {
            return null;
        }
        if (packed) {
            List array = new ArrayList();
            for (int i = 0; i < list.size(); ++i) {
                final byte[] bytes = list.get(i).bytes;
                if (bytes.length != 0) {
                    final CodedInputStream input = CodedInputStream.newInstance(bytes);
                    array.add(this.readValue(input));
                }
            }
            final int size = array.size();
            if (size == 0) {
                return null;
            }
            // Array.newInstance builds an array of the element type, which is then cast to the
            // array class T.
            T castedRes = this.componentType.cast(Array.newInstance(this.componentType.getComponentType(), size));
            for (int j = 0; j < size; ++j) {
                Array.set(castedRes, j, array.get(j));
            }
            return castedRes;
        }
        if (list.isEmpty()) {
            return null;
        }
        // For a non-packed field only the last occurrence is decoded, so a later value replaces
        // earlier ones.
        final UnknownField lastField = list.get(list.size() - 1);
        return this.componentType.cast(this.readValue(CodedInputStream.newInstance(lastField.bytes)));
    }

    public final void writeTo(Object value, CodedOutputStream codedOutputStream) {
        try {
            // The full tag goes first; for a group it serves as the start-group marker.
            codedOutputStream.writeTag(this.tag);
            final int type = this.type;
            if (type != 10) {
                if (type == 11) {
                    codedOutputStream.writeMessageNoTag((MessageLite)value);
                    return;
                }
                final int type2 = this.type;
                StringBuilder sb = new StringBuilder(24);
                sb.append("Unknown type ");
                sb.append(type2);
                throw new IllegalArgumentException(sb.toString());
            } else {
                // The closing tag uses wire type 4 with the same field number, e.g. tag 83 closes
                // with tag 84.
                final int n = this.tag >>> 3;
                ((MessageLite) value).writeTo(codedOutputStream);
                codedOutputStream.writeTag(n, 4);
            }
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Must match what writeTo emits. A message counts tag, length prefix and body through
     * computeMessageSize. A group counts the tag size twice, for the start and end tags, plus the
     * body, e.g. field 10 gives 1 + 1 + body size.
     */
    public final int computeSize(Object o) {
        final int n = this.tag >>> 3;
        final int type = this.type;
        if (type != 10) {
            if (type != 11) {
                final int type2 = this.type;
                final StringBuilder sb = new StringBuilder(24);
                sb.append("Unknown type ");
                sb.append(type2);
                throw new IllegalArgumentException(sb.toString());
            }
            return CodedOutputStream.computeMessageSize(n, (MessageLite)o);
        } else {
            final MessageLite messageLite = (MessageLite) o;
            return (CodedOutputStream.computeTagSize(n) << 1) + messageLite.getSerializedSize();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtensionDescriptor)) {
            return false;
        }
        final ExtensionDescriptor extensionDescriptor = (ExtensionDescriptor) o;
        // componentType is compared by identity, which holds because each Class object is unique
        // per loader.
        return this.type == extensionDescriptor.type && this.componentType == extensionDescriptor.componentType && this.tag == extensionDescriptor.tag && this.packed == extensionDescriptor.packed;
    }

    @Override
    public final int hashCode() {
        return (31 * (31 * (31 * (1147 + this.type) + this.componentType.hashCode()) + this.tag) + (this.packed ? 1 : 0));
    }
}
