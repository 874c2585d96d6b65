/*
 * Returns ids as decimal strings 1, 2, 3 and so on; BigInteger means the counter never wraps.
 */
package unnamed;

import androidx.annotation.Keep;

import java.math.BigInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * Supplies an increasing sequence of ids starting at 1.
 */
@Keep
public final class IdSequence {
    @GuardedBy("this")
    public BigInteger next = BigInteger.ONE;

    /**
     * The synchronized method reads and advances the counter under one lock, so concurrent callers
     * get distinct ids.
     */
    public final synchronized String nextId() {
        String id = next.toString();
        next = next.add(BigInteger.ONE);
        return id;
    }
}
