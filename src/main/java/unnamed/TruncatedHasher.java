/*
 * Hashes a UTF-8 string with the inherited digest and keeps only the first bitLength bits, holding
 * the inherited lock so one thread at a time uses the digest.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.annotation.ParametersAreNonnullByDefault;

@InternalApi
@ParametersAreNonnullByDefault
public final class TruncatedHasher extends DigestHasher {

    public final int bitLength;
    public final int byteLength;

    public MessageDigest digest;

    public TruncatedHasher(int bits) {
        // Rounds up to whole bytes: 20 bits gives 2 plus 1 for the leftover 4, so 3 bytes.
        int val = bits / 8;
        if (bits % 8 > 0)
            ++val;

        byteLength = val;
        bitLength = bits;
    }

    @Override
    public final byte[] hash(String in) {
        synchronized (lock) {
            // Stays empty if no digest is available.
            byte[] res = new byte[0];

            this.digest = getDigest();
            if (digest != null) {
                digest.reset();
                digest.update(in.getBytes(Charset.forName("UTF-8")));
                byte[] rawHash = digest.digest();

                byte truncated[] = new byte[rawHash.length > byteLength ? byteLength : rawHash.length];
                System.arraycopy(rawHash, 0, truncated, 0, truncated.length);

                if (bitLength % 8 > 0) {
                    // During calculation, treat a long as unsigned.
                    long value = 0;

                    for (int i = 0; i < truncated.length; i++) {
                        if (i > 0)
                            value <<= 8;
                        value += truncated[i] & 0xFF;
                    }
                    // Packs the bytes big-endian and shifts off the surplus low bits, so for 20
                    // bits the 24 packed bits lose their low 4 and the result is right-aligned in
                    // 3 bytes.
                    value >>>= 8 - (bitLength % 8);
                    for (int i = byteLength - 1; i >= 0; i--) {
                        truncated[i] = (byte) (value & 0xFF);
                        value >>>= 8;
                    }
                }
                res = truncated;
            }
            return res;
        }
    }

}
