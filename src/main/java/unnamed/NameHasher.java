/*
 * Turns a space-separated name into a short digest. Each word is hashed with hashWord and packed
 * by word count: one word gives four little-endian bytes, two to four words give two bytes each,
 * and five or more give one byte each. The packed bytes are then digested and cut to at most four
 * bytes. An empty array is returned when no digest is available.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

@Preserved
public final class NameHasher extends DigestHasher {
    public MessageDigest digest;

    @Override
    public final byte[] hash(String name) {
        byte[] result;
        String[] arr = name.split(" ");
        if (arr.length == 1) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(HashFunctions.hashWord(arr[0]));
            result = buffer.array();
        } else {
            int i = 0;
            if (arr.length < 5) {
                // two bytes per word: the 32-bit hash folded to 16 bits
                result = new byte[(arr.length << 1)];
                while (i < arr.length) {
                    int wordHash = HashFunctions.hashWord(arr[i]);
                    // For example, a hash of 0x12345678 gives 0x1234 ^ 0x5678 = 0x444C, which is
                    // stored as 0x4C then 0x44.
                    int folded = ((wordHash >> 16) ^ (65535 & wordHash));
                    byte[] pair = new byte[]{((byte)folded), ((byte)(folded >> 8))};
                    int offset = i << 1;
                    result[offset] = pair[0];
                    result[offset + 1] = pair[1];
                    ++i;
                }
            } else {
                // one byte per word: XOR of the four hash bytes
                result = new byte[arr.length];
                while (i < arr.length) {
                    int wordHash = HashFunctions.hashWord(arr[i]);
                    // For example, 0x12345678 gives 0x12 ^ 0x34 ^ 0x56 ^ 0x78 = 0x08. Sign bits
                    // from the shift are dropped by the byte cast.
                    result[i] = ((byte)((wordHash >> 24) ^ ((wordHash & 255) ^ (wordHash >> 8 & 255) ^ (wordHash >> 16 & 255))));
                    ++i;
                }
            }
        }

        digest = createDigest();
        synchronized (lock) {
            if(digest != null) {
                digest.reset();
                digest.update(result);
                result = digest.digest();
                // Keeps the first four digest bytes, or the whole digest if it is shorter.
                byte[] truncated = new byte[result.length <= 4 ? result.length : 4];
                System.arraycopy(result, 0, truncated, 0, truncated.length);
                return truncated;
            }
            result = new byte[0];
        }
        return result;
    }
}
