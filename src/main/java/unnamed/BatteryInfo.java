package unnamed;

/**
 * Battery record of a sample: level in percent, status, health and charger.
 */
public final class BatteryInfo extends ServiceStateRecord.LeafRecord {
    public static final BatteryInfo DEFAULT = new BatteryInfo(IdConfig.DEFAULT);
    public final short level;
    public final BatteryStatus status;
    public final BatteryHealth health;
    public final ChargerType chargerType;

    public BatteryInfo(short level, BatteryStatus status, BatteryHealth health, ChargerType chargerType) {
        super(null, false, false);
        this.level = level;
        this.status = status;
        this.health = health;
        this.chargerType = chargerType;
    }

    public BatteryInfo(DataReader reader) {
        super(reader, false, false);
        short l = Short.MIN_VALUE;
        BatteryStatus s = null;
        BatteryHealth h = null;
        ChargerType c = null;
        try {
            l = reader.readShort(Field.LEVEL);
            s = reader.readEnum(Field.STATUS, BatteryStatus.class);
            h = reader.readEnum(Field.HEALTH, BatteryHealth.class);
            c = reader.readEnum(Field.CHARGER, ChargerType.class);
        } catch (EventException e) {
            assert false;
        }
        level = l;
        status = s;
        health = h;
        chargerType = c;
    }

    public short getLevel() {
        return level;
    }

    @Override
    public String getName() {
        return "battery";
    }

    @Override
    public void writeTo(ConfigWriter writer) throws EventException.WriteException {
        writer.writeShort(Field.LEVEL, level);
        writer.writeEnum(Field.STATUS, status);
        writer.writeEnum(Field.HEALTH, health);
        writer.writeEnum(Field.CHARGER, chargerType);
    }

    @Override
    public BatteryInfo fromReader(DataReader reader) {
        return new BatteryInfo(reader);
    }

    public enum Field implements IdConfig.IntKeyed {
        LEVEL, STATUS, HEALTH, CHARGER;

        @Override
        public int getKey() {
            return ordinal();
        }
    }
}
