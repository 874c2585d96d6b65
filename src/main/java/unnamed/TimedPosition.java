package unnamed;

/** A stored point with its time. */
public interface TimedPosition {
    long getTime();

    float getLat();

    float getLon();
}
