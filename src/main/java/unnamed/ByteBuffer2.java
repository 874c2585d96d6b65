/*
 * A growable byte array whose first size bytes are its content, with the rest of buffer as spare
 * capacity. ensureCapacity does all growth and copying, and setSize and the int constructor both
 * go through it. equals, hashCode and toString look only at the first size bytes.
 */
package unnamed;

import java.io.Serializable;

@SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "unused"})
public final class ByteBuffer2 implements Serializable {

    public static final byte[] EMPTY_BYTES = new byte[0];
    // Both fields are transient, so Java serialization stores neither of them. A deserialized
    // instance therefore starts with size 0 and no buffer.
    public transient int size;
    public transient byte[] buffer;

    public ByteBuffer2(){
    }

    public ByteBuffer2(int capacity) {
        ensureCapacity(capacity);
    }

    // Returns the backing array itself, not a copy, so the array can be longer than size and
    // writes through it change this buffer.
    public byte[] getBytes() {
        if (buffer == null) {
            return EMPTY_BYTES;
        } else {
            return this.buffer;
        }
    }

    public int getCapacity() {
        return this.buffer == null ? 0 : buffer.length;
    }

    public boolean contentEquals(ByteBuffer2 other) {
        if (other == null) {
            return false;
        } else if (other.size != this.size) {
            return false;
        } else {
            // Equal sizes count as equal without a scan when size is 0 or both objects share one
            // array. Otherwise the bytes are compared from the last index down.
            if (this.size != 0 && this.buffer != other.buffer) {
                for (int i = this.size-1; i >= 0; i--) {
                    if (this.buffer[i] != other.buffer[i]) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public void ensureCapacity(int newCapacity) {
        int oldCapacity = getCapacity();
        // A negative request means grow automatically: capacity 0 becomes 10, otherwise capacity
        // grows by itself, capped at 10,000,000 extra. For example 10 becomes 20, and 30,000,000
        // becomes 40,000,000. A non-negative request that is not above the current capacity does
        // nothing, so this never shrinks the array.
        if (newCapacity < 0 || newCapacity > oldCapacity) {
            if (newCapacity < 0) {
                if (oldCapacity == 0) {
                    newCapacity = 10;
                } else {
                    newCapacity = oldCapacity + Math.min(10_000_000, oldCapacity);
                }
            }

            byte[] newArray = new byte[newCapacity];
            // Only the first size bytes are carried over into the new array.
            if (size > 0) {
                System.arraycopy(this.buffer, 0, newArray, 0, this.size);
            }

            this.buffer = newArray;
        }
    }

    // New bytes exposed by a larger size read as zero, and lowering the size keeps the larger
    // array.
    public void setSize(int newSize) {
        ensureCapacity(newSize);
        this.size = newSize;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ByteBuffer2) {
            return contentEquals((ByteBuffer2)other);
        }
        return false;
    }

    public int getSize() {
        return this.size;
    }

    public ByteBuffer2 trimToSize() {
        // Copies the content into an exactly sized array only when spare capacity exists; returns
        // this either way.
        if (this.buffer != null && this.buffer.length != this.size) {
            byte[] newArray = new byte[this.size];
            System.arraycopy(this.buffer, 0, newArray, 0, this.size);

            this.buffer = newArray;

            return this;
        } else {
            return this;
        }
    }

    @Override
    public int hashCode() {
        // Seeded with size, so the bytes {1,2} hash as 2, then 31*2+1=63, then 31*63+2=1955.
        int h = this.size;
        for (int i = 0; i < this.size; i++) {
            h = 31 * h + this.buffer[i];
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        // Prints decimal byte values, so {1,-2} gives (1,-2). The trailing comma is deleted, and
        // an empty buffer gives ().
        for (int i = 0; i < this.size; i++) {
            sb.append(buffer[i]);
            sb.append(',');
        }
        if (this.size > 0) {
            sb.delete(sb.length()-1, sb.length());
        }
        sb.append(')');
        return sb.toString();
    }
}
