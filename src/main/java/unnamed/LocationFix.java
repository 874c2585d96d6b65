package unnamed;

/**
 * Position record of a sample.
 */
public final class LocationFix extends ServiceStateRecord.LeafRecord {
    public enum Source {
        GPS, NET, FUSED
    }

    public final Source source;
    public final long time;
    public final float longitude;
    public final float latitude;
    public final short altitude;
    public final short speedKmh;
    public final short bearing;
    public final short accuracy;
    public final byte satellites;

    public LocationFix(Source source, long time, float longitude, float latitude, short altitude, short speedKmh, short bearing, short accuracy, byte satellites) {
        super(null, false, false);
        this.source = source;
        this.time = time;
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.speedKmh = speedKmh;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.satellites = satellites;
    }

    @Override
    public String getName() {
        return "loc";
    }

    @Override
    public void writeTo(ConfigWriter writer) throws EventException.WriteException {
        writer.writeEnum(Field.SRC, source);
        writer.writeLong(Field.TIME, time);
        writer.writeFloat(Field.LON, longitude);
        writer.writeFloat(Field.LAT, latitude);
        writer.writeShort(Field.ALT, altitude);
        writer.writeShort(Field.SPEED, speedKmh);
        writer.writeShort(Field.BEARING, bearing);
        writer.writeShort(Field.ACC, accuracy);
        writer.writeByte(Field.SATS, satellites);
    }

    @Override
    public LocationFix fromReader(DataReader r) throws EventException.ReadException {
        return new LocationFix(r.readEnum(Field.SRC, Source.class), r.readLong(Field.TIME), r.readFloat(Field.LON),
                r.readFloat(Field.LAT), r.readShort(Field.ALT), r.readShort(Field.SPEED), r.readShort(Field.BEARING),
                r.readShort(Field.ACC), r.readByte(Field.SATS));
    }

    public enum Field implements IdConfig.IntKeyed {
        SRC, TIME, LON, LAT, ALT, SPEED, BEARING, ACC, SATS;

        @Override
        public int getKey() {
            return ordinal();
        }
    }
}
