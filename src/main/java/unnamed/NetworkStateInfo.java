/*
 * Mutable holder of one network reading: timestamp, network type, subtype, level, dBm, strength
 * and quality.
 */
package unnamed;

/**
 * The fields are public and also have getters and setters, so both paths read and change the same
 * values. Until set, the numbers are 0 and networkType is null.
 */
public class NetworkStateInfo {
    public long timestamp;
    /**
     * Holds one NetworkType5 constant; null means no type has been set.
     */
    public NetworkType5 networkType;
    public int level;
    public int networkSubtype;
    public int dbm;
    public int strength;
    public int quality;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public NetworkType5 getNetworkType() {
        return networkType;
    }

    public void setNetworkType(NetworkType5 networkType) {
        this.networkType = networkType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getDbm() {
        return dbm;
    }

    public void setDbm(int dbm) {
        this.dbm = dbm;
    }

    public int getNetworkSubtype() {
        return networkSubtype;
    }

    public void setNetworkSubtype(int networkSubtype) {
        this.networkSubtype = networkSubtype;
    }
}
