package unnamed;

import android.net.wifi.SupplicantState;

/**
 * Wi-Fi record of a sample: the network, shortened addresses, signal and link.
 */
public final class WifiSample extends ServiceStateRecord.LeafRecord {
    public final String ssid;
    public final String bssid;
    public final String vendor;
    public final String externalIp;
    public final String ipv6;
    public final short rssi;
    public final short linkSpeed;
    public final short frequency;
    public final SupplicantState state;

    public WifiSample(String ssid, String bssid, String vendor, String externalIp, String ipv6, short rssi, short linkSpeed, short frequency, SupplicantState state) {
        super(null, false, false);
        this.ssid = ssid;
        this.bssid = bssid;
        this.vendor = vendor;
        this.externalIp = externalIp;
        this.ipv6 = ipv6;
        this.rssi = rssi;
        this.linkSpeed = linkSpeed;
        this.frequency = frequency;
        this.state = state;
    }

    @Override
    public String getName() {
        return "wifi";
    }

    @Override
    public void writeTo(ConfigWriter writer) throws EventException.WriteException {
        writer.writeString(Field.SSID, ssid);
        writer.writeString(Field.BSSID, bssid);
        writer.writeString(Field.VENDOR, vendor);
        writer.writeString(Field.EIP, externalIp);
        writer.writeString(Field.IPV6, ipv6);
        writer.writeShort(Field.RSSI, rssi);
        writer.writeShort(Field.SPEED, linkSpeed);
        writer.writeShort(Field.FREQ, frequency);
        writer.writeEnum(Field.STATE, state);
    }

    @Override
    public WifiSample fromReader(DataReader reader) throws EventException.ReadException {
        return new WifiSample(reader.readString(Field.SSID), reader.readString(Field.BSSID), reader.readString(Field.VENDOR),
                reader.readString(Field.EIP), reader.readString(Field.IPV6), reader.readShort(Field.RSSI),
                reader.readShort(Field.SPEED), reader.readShort(Field.FREQ), reader.readEnum(Field.STATE, SupplicantState.class));
    }

    public enum Field implements IdConfig.IntKeyed {
        SSID, BSSID, VENDOR, EIP, IPV6, RSSI, SPEED, FREQ, STATE;

        @Override
        public int getKey() {
            return ordinal();
        }
    }
}
