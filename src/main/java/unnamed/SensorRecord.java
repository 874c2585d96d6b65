/*
 * Immutable ServiceStateRecord leaf holding device sensor readings: light, three magnetometer
 * axes, proximity, pressure and humidity. The reading constructor takes each field from a
 * DataReader, reading pressure and humidity only from version 20 on, while writeTo always writes
 * all seven fields. fromReader builds a new instance from a reader, and DEFAULT is read from
 * IdConfig.DEFAULT when the class loads.
 */
package unnamed;

public final class SensorRecord extends ServiceStateRecord.LeafRecord {
  /**
   * Stays null if reading the default configuration throws, because the catch only asserts.
   */
  public static final SensorRecord DEFAULT;
  public final short light;
  public final float magnetX;
  public final float magnetY;
  public final float magnetZ;
  public final byte proximity;
  public final short pressure;
  public final byte humidity;

  static {
    SensorRecord sensorRecord = null;
    try {
      sensorRecord = new SensorRecord(IdConfig.DEFAULT);
    } catch (EventException e) {
      assert false;
    }
    DEFAULT = sensorRecord;
  }

  /**
   * Reads the fields in SensorField order; the version check affects only the last two.
   */
  public SensorRecord(DataReader dataReader) throws EventException.ReadException {
    super(dataReader, false, false);
    light = dataReader.readShort(SensorField.LIGHT);
    magnetX = dataReader.readFloat(SensorField.MAGNET_X);
    magnetY = dataReader.readFloat(SensorField.MAGNET_Y);
    magnetZ = dataReader.readFloat(SensorField.MAGNET_Z);
    proximity = dataReader.readByte(SensorField.PROXIMITY);
    // Older records carry no pressure or humidity.
    if (dataReader.getVersion() >= 20) {
      pressure = dataReader.readShort(SensorField.PRESSURE);
      humidity = dataReader.readByte(SensorField.HUMIDITY);
    } else {
      // The minimum values of short and byte are used for the absent pressure and humidity, and
      // writeTo writes them out like any other reading.
      pressure = Short.MIN_VALUE;
      humidity = Byte.MIN_VALUE;
    }
  }

  /**
   * Passes a null reader to the parent and stores each value without checks.
   */
  public SensorRecord(short light, float magnetX, float magnetY, float magnetZ, byte proximity, short pressure, byte humidity) {
    super(null, false, false);
    this.light = light;
    this.magnetX = magnetX;
    this.magnetY = magnetY;
    this.magnetZ = magnetZ;
    this.proximity = proximity;
    this.pressure = pressure;
    this.humidity = humidity;
  }

  @Override
  public final void writeTo(ConfigWriter writer) throws EventException.WriteException {
    writer.writeShort(SensorField.LIGHT, light);
    writer.writeFloat(SensorField.MAGNET_X, magnetX);
    writer.writeFloat(SensorField.MAGNET_Y, magnetY);
    writer.writeFloat(SensorField.MAGNET_Z, magnetZ);
    writer.writeByte(SensorField.PROXIMITY, proximity);
    writer.writeShort(SensorField.PRESSURE, pressure);
    writer.writeByte(SensorField.HUMIDITY, humidity);
  }

  @Override
  public final String getName() {
    return "sens";
  }

  @Override
  public final SensorRecord fromReader(DataReader dataReader) throws EventException.ReadException {
    return new SensorRecord(dataReader);
  }

  public enum SensorField implements IdConfig.IntKeyed {
    LIGHT,
    MAGNET_X,
    MAGNET_Y,
    MAGNET_Z,
    PROXIMITY,
    PRESSURE,
    HUMIDITY;

    static {
      ImmutableList.of(values());
    }

    @Override
    public final int getKey() {
      // Every SensorField returns the key 0.
      return 0;
    }
  }
}
