package unnamed;

/** A stored sample with its time and place. */
public interface MeasurementRecord {
    long getTime();

    float getLatitude();

    float getLongitude();
}
