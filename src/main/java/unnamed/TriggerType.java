/*
 * Kinds of triggers, some with a fixed duration in milliseconds and the rest marked -1 for none.
 */
package unnamed;

public enum TriggerType {
    TIMER(1000),
    EXTERNAL,
    NF_SERVICE,
    NF_BOOST_TECHNOLOGY,
    NF_BOOST_COVERAGE,
    CALL_RING,
    CALL_HOOK,
    CALL_ACTIVE,
    CALL_FINISH,
    WORKER(10000),
    LOCATION(5000),
    THROUGHPUT,
    INTERNET_AVAILABILITY;

    public final int durationMs;

    static {
        ImmutableList.of(values());
    }

    TriggerType() {
        // -1 marks a type without a duration.
        durationMs = -1;
    }

    TriggerType(int durationMs) {
        this.durationMs = durationMs;
    }

    /**
     * True only for types with a duration while now is before since plus that duration. For TIMER
     * with since 0, now 999 gives true and now 1000 gives false; types with -1 always give false.
     */
    public boolean isExpired(long since, long now) {
        int duration = durationMs;
        return duration != -1 && now < since + duration;
    }
}
