/*
 * Collects cell measurements for two SIM slots and turns them into sample entries for a
 * SysStateMonitor. stAddSample first drops stale signal strengths. It then reads the full cell
 * list, records in cellRegistry which entries are registered, and calls reportCells for each slot.
 * reportCells adds the slot's registered cell as a CellInfo2 record plus its fresh neighbours as
 * CellInfo3 entries trimmed by topCells; when that fails, it falls back to a record built from the
 * slot's last SignalStrength and cell location. Readings that are unavailable or out of range
 * become the MIN_VALUE of their type through the small conversion helpers. The per-slot listeners,
 * registered by start and removed by stop, keep signalStrengths and signalTimestamps current.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.telephony.SysStateMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every slot-indexed array and every loop over slots here covers exactly slots 0 and 1.
 */
public final class CellInfoSampler extends StateSampler implements IdConfig, PlatformFlags {
    /**
     * True when assertions are off, so each assertion check below only runs when assertions are
     * enabled for this class.
     */
    private static final boolean assertionsDisabled = !CellInfoSampler.class.desiredAssertionStatus();
    /**
     * Used by reportCells to discard a primary record whose level is exactly -51 on these devices,
     * falling back to the signal-based record.
     */
    public static final boolean isSamsung = "samsung".equals(DeviceInfo.manufacturer);
    /**
     * Neighbour limit used by topCells only when TrackingController has no instance.
     */
    public static int maxCellCount = 5;

    /**
     * Keys of LTE values read from the key/value map that parseKeyValues builds from a signal
     * strength's toString() output on older platforms.
     */
    public enum LteMetric {
        rsrp,
        rsrq,
        rssnr,
        cqi,
        ta;

        /**
         * Uses the constant's own name as the map key, so LteMetric.rsrq reads the entry "rsrq"; a
         * missing or unparsable entry yields Short.MIN_VALUE.
         */
        public short lookup(Map<String, String> map) {
            return CellInfoSampler.getMapShort(map, name());
        }
    }

    /**
     * Keys read from the parsed GSM signal string; newGsmFromCellInfo uses ber.
     */
    public enum SignalMetric {
        ss,
        ber,
        mTa;

        public short lookup(Map<String, String> map) {
            return CellInfoSampler.getMapShort(map, name());
        }
    }

    /**
     * Keys read from the parsed WCDMA signal string; newWcdmaFromCellInfo uses ber.
     */
    public enum WcdmaMetric {
        ss,
        ber;

        public short lookup(Map<String, String> map) {
            return CellInfoSampler.getMapShort(map, name());
        }
    }


    /**
     * Guards start and stop so listeners are registered and removed at most once per cycle.
     */
    public boolean started;
    /**
     * Built in the instance initializer; orders cells strongest level first for topCells.
     */
    public final Comparator<CellInfo3> cellComparator;
    /**
     * Last SignalStrength per slot, written by SlotStateListener and cleared by
     * expireSignalStrengths after a minute without update.
     */
    public final SignalStrength[] signalStrengths = new SignalStrength[2];
    /**
     * Wall-clock milliseconds of each slot's last signal update, compared with
     * System.currentTimeMillis in expireSignalStrengths.
     */
    public final long[] signalTimestamps = new long[2];
    public final SlotStateListener[] listeners = new SlotStateListener[2];
    /**
     * Indexes into the last getAllCellInfo list of entries that were registered, in list order;
     * entry 0 serves slot 0 and entry 1 slot 1 when present.
     */
    public final IntList cellRegistry = new IntList(2);


    /**
     * Returns value only if it lies within [i, i2] and is not the platform's Integer.MAX_VALUE
     * marker, else Integer.MIN_VALUE; rangeInt(70000, 0, 65535) gives Integer.MIN_VALUE.
     */
    public static int rangeInt(int value, int i, int i2) {
        return (value < i || value > i2 || value == Integer.MAX_VALUE) ? Integer.MIN_VALUE : value;
    }

    // The bounds are accepted but not checked; only the "unavailable" marker is mapped.
    public static long rangeLong(long value, long j, long j2) {
        // So even a huge NCI passes through unchanged unless it is exactly Long.MAX_VALUE.
        return value == Long.MAX_VALUE ? Long.MIN_VALUE : value;
    }

    /**
     * Normalises a signal level to negative dBm: 85 becomes -85, and 1050 becomes -1050, which the
     * tenths step turns into -105. Anything above -40 after that, such as -30, becomes
     * Short.MIN_VALUE.
     */
    public static short toDbm(int value) {
        short dbm;
        if (value == Integer.MAX_VALUE) {
            dbm = Short.MIN_VALUE;
        } else {
            dbm = (short) (value > 0 ? -value : value);
        }

        // Some devices report the value in tenths of a dBm.
        if (dbm < -140 && dbm != Short.MIN_VALUE) {
            dbm /= 10;
        }

        return dbm <= -40 ? dbm : Short.MIN_VALUE;
    }

    /**
     * Only the Integer.MAX_VALUE marker is mapped to Short.MIN_VALUE; every other value is cast to
     * short with no range check.
     */
    public static short toShortOrMin(int value) {
        return value == Integer.MAX_VALUE ? Short.MIN_VALUE : (short) value;
    }

    /**
     * Like rangeInt but for short fields; the assertions require the bounds to fit a short, so any
     * value that passes the range test casts without loss. toShortInRange(600, 0, 503) gives
     * Short.MIN_VALUE.
     */
    public static short toShortInRange(int value, int min, int max) {
        if (!assertionsDisabled && min < Short.MIN_VALUE) {
            throw new AssertionError();
        } else if (!assertionsDisabled && max > Short.MAX_VALUE) {
            throw new AssertionError();
        } else {
            return value >= min && value <= max && value != Integer.MAX_VALUE ? (short) value : Short.MIN_VALUE;
        }
    }

    @SuppressLint("MissingPermission")
    public static CellInfo2 gsmFromCellLocation(int simSlot, TelephonyManager telephonyManager, SignalStrength signalStrength) {
        CellLocation cl = AppContext.hasPermission(AppContext.Permission.ACCESS_COARSE_LOCATION) ? telephonyManager.getCellLocation() : null;
        int cid = TelephonyHelper.getCid(cl);
        int lac = TelephonyHelper.getLac(cl);
        return newGsmRecord(simSlot, TelephonyHelper.getMcc(telephonyManager), TelephonyHelper.getMnc(telephonyManager), getOperatorName(telephonyManager), TelephonyHelper.getNetworkType(telephonyManager), cid, toDbm(SignalStrengthReader.getGsmDbm(signalStrength)), SignalStrengthReader.getGsmBer(signalStrength), lac, Integer.MIN_VALUE, Short.MIN_VALUE);
    }

    /**
     * An empty operator name is reported as null so that it counts as unknown.
     */
    public static String getOperatorName(TelephonyManager telephonyManager) {
        String str = telephonyManager.getNetworkOperatorName();
        return str.isEmpty() ? null : str;
    }

    public static int intOrMin(int value) {
        return value == Integer.MAX_VALUE ? Integer.MIN_VALUE : value;
    }

    /**
     * Same range test as rangeInt, but the result is widened to long and the absent marker is
     * Long.MIN_VALUE.
     */
    public static long longInRange(int value, int i, int i2) {
        return (value < i || value > i2 || value == Integer.MAX_VALUE) ? Long.MIN_VALUE : (long) value;
    }

    public static CellInfo2 newGsmRecord(int simSlot, String mcc, String mnc, String operatorName, NetworkType5 networkType, int cid, short dbm, short ber, int lac, int arfcn, short bsic) {
        // Integer.MIN_VALUE cid is mapped to Long.MIN_VALUE so the absent marker survives
        // widening; all LTE/NR slots stay Short.MIN_VALUE, and the 5G states are fixed to
        // UNKNOWN/NONE without querying NrStatusInfo.
        return new CellInfo2((byte) simSlot, networkType, NetworkType4.GSM, operatorName, mcc, mnc, dbm, Short.MIN_VALUE, cid == Integer.MIN_VALUE ? Long.MIN_VALUE : (long) cid, arfcn, lac, ber, bsic, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, TriState.UNKNOWN, TriState.UNKNOWN, TriState.UNKNOWN, RestrictionState.NONE, TriState.UNKNOWN);
    }

    public static CellInfo2 newWcdmaRecord(int simSlot, String mcc, String mnc, String operatorName, NetworkType5 networkType, int cid, short dbm, short ber, int lac, short psc, int arfcn, TelephonyManager telephonyManager) {
        // Same widening of the absent marker as in newGsmRecord.
        long cellId = cid == Integer.MIN_VALUE ? Long.MIN_VALUE : (long) cid;
        // Unlike the GSM record, the WCDMA record carries the 5G/ENDC and carrier aggregation
        // states read from the TelephonyManager.
        NrStatusInfo nrStatusInfo = new NrStatusInfo(telephonyManager);
        TriState endcAvail = nrStatusInfo.getEndcAvail();
        TriState nrAvail = nrStatusInfo.getNrAvail();
        TriState endcRestricted = nrStatusInfo.getDcNrRestricted();
        RestrictionState nrMode = nrStatusInfo.getNrMode();
        TriState carrierAggregation = nrStatusInfo.getCarrierAggregation();
        Logger2.debug("NCsysStateDevCells", "5G: " + nrStatusInfo.toString());
        return new CellInfo2((byte) simSlot, networkType, NetworkType4.WCDMA, operatorName, mcc, mnc, dbm, Short.MIN_VALUE, cellId, arfcn, lac, ber, Short.MIN_VALUE, psc, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, endcAvail, nrAvail, endcRestricted, nrMode, carrierAggregation);
    }

    @TargetApi(17)
    public static CellInfo2 newCdmaRecord(int simSlot, TelephonyManager telephonyManager, CellInfoCdma cellInfoCdma) {
        CellSignalStrengthCdma css = cellInfoCdma.getCellSignalStrength();
        css.getAsuLevel();
        css.getCdmaEcio();
        css.getCdmaDbm();
        css.getEvdoSnr();
        css.getDbm();
        css.getLevel();

        return null;
    }

    @TargetApi(18)
    public final CellInfo3 cdmaCell(int i, TelephonyManager telephonyManager, CellInfoCdma cellInfoCdma) {
        return null;
    }

    @SuppressLint("MissingPermission")
    public static CellInfo2 newLteFromLocation(int simSlot, TelephonyManager telephonyManager, SignalStrength signalStrength) {
        CellLocation cl = AppContext.hasPermission(AppContext.Permission.ACCESS_FINE_LOCATION) ? telephonyManager.getCellLocation() : null;
        long cid = TelephonyHelper.getCid(cl);
        int lac = TelephonyHelper.getLac(cl);
        short psc = TelephonyHelper.getPsc(cl);

        NrStatusInfo nrStatusInfo = new NrStatusInfo(telephonyManager);
        TriState endcAvail = nrStatusInfo.getEndcAvail();
        TriState nrAvail = nrStatusInfo.getNrAvail();
        TriState endcRestricted = nrStatusInfo.getDcNrRestricted();
        RestrictionState nrMode = nrStatusInfo.getNrMode();
        TriState carrierAggregation = nrStatusInfo.getCarrierAggregation();
        Logger2.debug("NCsysStateDevCells", "5G: " + nrStatusInfo.toString());


        // RSRP goes through toDbm, while RSRQ, RSSNR and CQI are passed as SignalStrengthReader
        // returns them.
        return new CellInfo2((byte) simSlot, TelephonyHelper.getNetworkType(telephonyManager), NetworkType4.LTE, getOperatorName(telephonyManager), TelephonyHelper.getMcc(telephonyManager), TelephonyHelper.getMnc(telephonyManager), toDbm(SignalStrengthReader.getLteRsrp(signalStrength)), SignalStrengthReader.getLteRsrq(signalStrength), cid, Integer.MIN_VALUE, lac, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, psc, SignalStrengthReader.getLteRssnr(signalStrength), SignalStrengthReader.getLteCqi(signalStrength), Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, endcAvail, nrAvail, endcRestricted, nrMode, carrierAggregation);
    }

    @TargetApi(17)
    @SuppressLint({"NewApi"})
    public static CellInfo2 newGsmFromCellInfo(int simSlot, TelephonyManager telephonyManager, CellInfoGsm cellInfoGsm) {
        boolean newCellIdApis;
        boolean oldCsApis;
        short bsic;
        short ber;
        int arfcn;

        newCellIdApis = Build.VERSION.SDK_INT >= 28;
        oldCsApis = Build.VERSION.SDK_INT <= 28;

        CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
        CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
        // ARFCN and BSIC getters exist only from level 24; below that they stay absent.
        if (Build.VERSION.SDK_INT >= 24) {
            arfcn = rangeInt(cellIdentityGsm.getArfcn(), 0, 65535);
            bsic = toShortInRange(cellIdentityGsm.getBsic(), 0, 63);
        } else {
            arfcn = Integer.MIN_VALUE;
            bsic = Short.MIN_VALUE;
        }

        // Up to level 28 the bit error rate comes from parsing toString(); "ber=3" gives 3, while
        // "ber=99" is outside 0..7 and becomes Short.MIN_VALUE.
        if (oldCsApis) {
            Map<String, String> map = parseKeyValues(cellSignalStrengthGsm.toString());
            ber = toShortInRange(SignalMetric.ber.lookup(map), 0, 7);
        } else {
            ber = toShortInRange(cellSignalStrengthGsm.getBitErrorRate(), 0, 7);
        }
        short ss = toDbm(cellSignalStrengthGsm.getDbm());
        String mcc = newCellIdApis ? cellIdentityGsm.getMccString() : CodeFormatter.toStringOrNull(cellIdentityGsm.getMcc());
        // Before level 28 the MNC is formatted by CodeFormatter.paddedInt, which also receives the
        // MCC string.
        String mnc = newCellIdApis ? cellIdentityGsm.getMncString() : CodeFormatter.paddedInt(mcc, cellIdentityGsm.getMnc());
        int cid = intOrMin(cellIdentityGsm.getCid());
        int lac = intOrMin(cellIdentityGsm.getLac());
        return newGsmRecord(simSlot, mcc, mnc, getOperatorName(telephonyManager), TelephonyHelper.getNetworkType(telephonyManager), cid, ss, ber, lac, arfcn, bsic);
    }

    public static short getMapShort(Map<String, String> map, String key) {
        return parseMapShort(map, key);
    }

    // Splits "key=value" pairs out of a signal strength's toString() output.
    public static Map<String, String> parseKeyValues(String signalStrengthString) {
        // Each match is a word, "=", optional minus signs and a word, so "rsrp=-100 rsrq=-9" gives
        // {rsrp: "-100", rsrq: "-9"}; a value such as "1.5" stops at the dot and stores "1".
        Map<String, String> valuesMap = new HashMap<>();
        Matcher matcher = Pattern.compile("\\w+=[\\-]*\\w+").matcher(signalStrengthString);
        ListBuilder<String> builder = new ListBuilder<>();
        while (matcher.find()) {
            StringUtil.split(builder, signalStrengthString.substring(matcher.start(), matcher.end()), "=");
            // Only a split into exactly two parts is stored; a repeated key overwrites the earlier
            // value because put replaces it.
            if (builder.size() == 2) {
                valuesMap.put(builder.first(), builder.last());
            }
        }
        return valuesMap;
    }

    /**
     * Missing keys, unparsable text (caught as any Throwable) and the Integer.MAX_VALUE marker all
     * yield Short.MIN_VALUE; other numbers are cast to short unchecked.
     */
    public static short parseMapShort(Map<String, String> map, String key) {
        String str = map.get(key);
        if (str == null) {
            return Short.MIN_VALUE;
        }
        try {
            return toShortOrMin(Integer.parseInt(str));
        } catch (Throwable ignored) {
            return Short.MIN_VALUE;
        }
    }


    @SuppressLint("NewApi")
    @TargetApi(18)
    public final CellInfo2 getPrimaryRecord(int ss, TelephonyManager telephonyManager, List<CellInfo> list) {
        int primaryIndex;
        if (!assertionsDisabled && telephonyManager == null) {
            throw new AssertionError();
        } else if (list == null || list.isEmpty() || cellRegistry.size() == 0) {
            return null;
        } else {
            // With list [LTE registered, LTE, GSM registered, GSM], cellRegistry is [0, 2]: slot 0
            // gets index 0 and slot 1 gets index 2. With a single registered cell, both slots
            // share it.
            primaryIndex = (ss == 0 || cellRegistry.size() == 1) ? cellRegistry.get(0) : cellRegistry.get(1);
            // cellRegistry comes from the list read in stAddSample, so this guards against being
            // given a shorter list.
            if (primaryIndex >= list.size()) {
                return null;
            } else {
                CellInfo cellInfo = list.get(primaryIndex);
                // CellInfo.getTimeStamp is in nanoseconds on the elapsedRealtimeNanos clock, so
                // the difference is divided by 1,000,000 to compare in milliseconds; NR cells are
                // only handled above level 28 and WCDMA from level 18.
                return (SystemClock.elapsedRealtimeNanos() - cellInfo.getTimeStamp()) / 1000000 > 60000 ? null : cellInfo instanceof CellInfoCdma ? newCdmaRecord(ss, telephonyManager, (CellInfoCdma) cellInfo) : cellInfo instanceof CellInfoGsm ? newGsmFromCellInfo(ss, telephonyManager, (CellInfoGsm) cellInfo) : cellInfo instanceof CellInfoLte ? newLteRecord(ss, telephonyManager, (CellInfoLte) cellInfo) : (Build.VERSION.SDK_INT < 18 || !(cellInfo instanceof CellInfoWcdma)) ? (Build.VERSION.SDK_INT <= 28 || !(cellInfo instanceof CellInfoNr)) ? null : newNrRecord(ss, telephonyManager, (CellInfoNr) cellInfo) : newWcdmaFromCellInfo(ss, telephonyManager, (CellInfoWcdma) cellInfo);
            }
        }
    }

    @SuppressLint("NewApi")
    public final List<CellInfo3> getNeighbouringCells(int i, TelephonyManager telephonyManager, List<CellInfo> list) {
        CellInfo3 cell;
        List<CellInfo3> arrayList = null;
        if (!assertionsDisabled && telephonyManager == null) {
            throw new AssertionError();
        } else if (list == null || list.isEmpty()) {
            return null;
        } else {
            // Same slot-to-registered-index choice as getPrimaryRecord.
            int primaryIndex = (i == 0 || cellRegistry.size() == 1) ? cellRegistry.get(0) : cellRegistry.get(1);
            // Neighbours follow the registered cell and end at the next registered one.
            for (int index = primaryIndex + 1; index < list.size(); index++) {
                CellInfo cellInfo = list.get(index);
                if (cellInfo.isRegistered()) {
                    break;
                }
                // Entries older than 60 seconds are skipped rather than ending the scan.
                if ((SystemClock.elapsedRealtimeNanos() - cellInfo.getTimeStamp()) / 1000000 <= 60000) {
                    // Allocated lazily, so when there is no fresh neighbour topCells receives null
                    // and returns null.
                    if (arrayList == null) {
                        arrayList = new ArrayList<>(list.size());
                    }
                    if (cellInfo instanceof CellInfoCdma) {
                        cell = cdmaCell(i, telephonyManager, (CellInfoCdma) cellInfo);
                    } else if (cellInfo instanceof CellInfoGsm) {
                        cell = gsmCell(i, telephonyManager, (CellInfoGsm) cellInfo);
                    } else if (cellInfo instanceof CellInfoLte) {
                        cell = lteCell(i, telephonyManager, (CellInfoLte) cellInfo);
                    } else if (Build.VERSION.SDK_INT >= 18 && (cellInfo instanceof CellInfoWcdma)) {
                        cell = wcdmaCell(i, telephonyManager, (CellInfoWcdma) cellInfo);
                    } else if (Build.VERSION.SDK_INT >= 29 && (cellInfo instanceof CellInfoNr)) {
                        cell = nrCell(i, telephonyManager, (CellInfoNr) cellInfo);
                    } else {
                        // An unrecognised cell type fails here when assertions are enabled;
                        // otherwise the entry is skipped.
                        if (!assertionsDisabled) {
                            throw new AssertionError();
                        }
                        cell = null;
                    }
                    if (cell != null) {
                        arrayList.add(cell);
                    }
                }
            }
            return topCells(arrayList);
        }
    }

    @TargetApi(17)
    @SuppressLint({"NewApi"})
    public final CellInfo2 newLteRecord(int simSlot, TelephonyManager telephonyManager, CellInfoLte cellInfoLte) {
        short cqi;
        short rsrq;
        Map<String, String> valueMap;
        boolean newSignalApis = Build.VERSION.SDK_INT >= 26;
        boolean newCellIdApis = Build.VERSION.SDK_INT >= 28;
        CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();

        // Reads the 5G/ENDC and carrier aggregation states that are carried into the record.
        NrStatusInfo nrInfo = new NrStatusInfo(telephonyManager);
        TriState endcAvail = nrInfo.getEndcAvail();
        TriState nrAvail = nrInfo.getNrAvail();
        TriState endcAvailRestricted = nrInfo.getDcNrRestricted();
        RestrictionState restrictionState = nrInfo.getNrMode();
        TriState carrierAggregation = nrInfo.getCarrierAggregation();
        Logger2.debug("NCsysStateDevCells", "5G: " + nrInfo.toString());


        int earfcn = Build.VERSION.SDK_INT >= 24 ? rangeInt(cellIdentityLte.getEarfcn(), 0, 262143) : Integer.MIN_VALUE;
        int tac = rangeInt(cellIdentityLte.getTac(), 0, 65535);
        // Cell identities outside 0..268435455 become Long.MIN_VALUE.
        long cid = longInRange(cellIdentityLte.getCi(), 0, 268435455);
        if (newSignalApis) {
            valueMap = null;
        } else {
            valueMap = parseKeyValues(cellSignalStrengthLte.toString());
        }
        short dbm = toDbm(cellSignalStrengthLte.getDbm());
        short pci = toShortInRange(cellIdentityLte.getPci(), 0, 503);
        short timing = toShortInRange(cellSignalStrengthLte.getTimingAdvance(), 0, 1282);
        if (newSignalApis) {
            cqi = toShortOrMin(cellSignalStrengthLte.getCqi());
        } else {
            cqi = toShortInRange(LteMetric.cqi.lookup(valueMap), 0, 30);
        }
        if (newSignalApis) {
            rsrq = toShortOrMin(cellSignalStrengthLte.getRsrq());
        } else {
            rsrq = LteMetric.rsrq.lookup(valueMap);
        }

        short rssnr;
        if (newSignalApis) {
            rssnr = toShortOrMin(cellSignalStrengthLte.getRssnr());
        } else {
            rssnr = LteMetric.rssnr.lookup(valueMap);
        }
        String mcc = newCellIdApis ? cellIdentityLte.getMccString() : CodeFormatter.toStringOrNull(cellIdentityLte.getMcc());
        return new CellInfo2((byte)simSlot, TelephonyHelper.getNetworkType(telephonyManager), NetworkType4.LTE, getOperatorName(telephonyManager), mcc, newCellIdApis ?
                cellIdentityLte.getMncString() : CodeFormatter.paddedInt(mcc, cellIdentityLte.getMnc()), dbm, rsrq, cid, earfcn, tac, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, pci, rssnr, cqi, timing, newCellIdApis ? toShortInRange(cellIdentityLte.getBandwidth(), 0, 20000) : Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, endcAvail, nrAvail, endcAvailRestricted, restrictionState, carrierAggregation);
    }

    @SuppressLint({"NewApi"})
    public final CellInfo2 newNrRecord(int simSlot, TelephonyManager telephonyManager, CellInfoNr cellInfoNr) {
        CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
        CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) cellInfoNr.getCellSignalStrength();
        int arfcn = rangeInt(cellIdentityNr.getNrarfcn(), 0, 3279165);
        int tac = rangeInt(cellIdentityNr.getTac(), 0, 65535);
        long nci = rangeLong(cellIdentityNr.getNci(), 0L, 68719476735L);
        // The level field takes getDbm range-checked to -140..-40, not passed through toDbm, so a
        // positive or tenths-scaled value becomes absent instead of being converted.
        short level = toShortInRange(cellSignalStrengthNr.getDbm(), -140, -40);
        short pci = toShortInRange(cellIdentityNr.getPci(), 0, 1007);
        short csiRsrq = toShortInRange(cellSignalStrengthNr.getCsiRsrq(), -20, -3);
        short csiSinr = toShortInRange(cellSignalStrengthNr.getCsiSinr(), -23, 23);
        short ssRsrp = toShortInRange(cellSignalStrengthNr.getSsRsrp(), -140, -44);
        short ssRsrq = toShortInRange(cellSignalStrengthNr.getSsRsrq(), -20, -3);
        short ssSinr = toShortInRange(cellSignalStrengthNr.getSsSinr(), -23, 40);

        NrStatusInfo nrInfo = new NrStatusInfo(telephonyManager);
        TriState endcAvail = nrInfo.getEndcAvail();
        TriState nrAvail = nrInfo.getNrAvail();
        TriState endcAvailRestricted = nrInfo.getDcNrRestricted();
        RestrictionState restrictionState = nrInfo.getNrMode();
        TriState carrierAggregation = nrInfo.getCarrierAggregation();
        Logger2.debug("NCsysStateDevCells", "5G: " + nrInfo.toString());

        String mcc = cellIdentityNr.getMccString();
        String mnc = cellIdentityNr.getMncString();
        Set<String> additionalPlmns;
        if (PlatformFlags.nrPlmnApisAvailable) {
            additionalPlmns = cellIdentityNr.getAdditionalPlmns();
        } else {
            additionalPlmns = null;
        }
        String[] plmns = additionalPlmns != null ? additionalPlmns.toArray(new String[additionalPlmns.size()]) : null;
        if (PlatformFlags.nrPlmnApisAvailable) {
            cellIdentityNr.getBands();
        }
        // CSI RSRQ and CSI SINR go into the slots the LTE record uses for RSRQ and RSSNR, and the
        // three SS readings fill the last three short slots.
        return new CellInfo2((byte) simSlot, TelephonyHelper.getNetworkType(telephonyManager), NetworkType4.NR, getOperatorName(telephonyManager), mcc, mnc, level, csiRsrq, nci, arfcn, tac,
                Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, pci, csiSinr, Short.MIN_VALUE, Short.MIN_VALUE,
                Short.MIN_VALUE, ssSinr, ssRsrp, ssRsrq, endcAvail, nrAvail, endcAvailRestricted, restrictionState, carrierAggregation);
    }

    @TargetApi(18)
    @SuppressLint({"NewApi"})
    public final CellInfo2 newWcdmaFromCellInfo(int simSlot, TelephonyManager telephonyManager, CellInfoWcdma cellInfoWcdma) {
        boolean newCellIdApis;
        short ber;

        newCellIdApis = Build.VERSION.SDK_INT >= 28;

        CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
        CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
        // UARFCN needs level 24; below that it stays absent.
        int arfcn = Build.VERSION.SDK_INT >= 24 ? rangeInt(cellIdentityWcdma.getUarfcn(), 0, 65535) : Integer.MIN_VALUE;
        int cid = rangeInt(cellIdentityWcdma.getCid(), 0, 268435455);
        int lac = rangeInt(cellIdentityWcdma.getLac(), 0, 65535);
        short psc = toShortInRange(cellIdentityWcdma.getPsc(), 0, 511);
        Map<String, String> map = parseKeyValues(cellSignalStrengthWcdma.toString());
        short dbm = toDbm(cellSignalStrengthWcdma.getDbm());
        String mcc = newCellIdApis ? cellIdentityWcdma.getMccString() :
                CodeFormatter.toStringOrNull(cellIdentityWcdma.getMcc());
        String mnc = newCellIdApis ? cellIdentityWcdma.getMncString() :
                CodeFormatter.paddedInt(mcc, cellIdentityWcdma.getMnc());
        ber = WcdmaMetric.ber.lookup(map);

        return newWcdmaRecord(simSlot, mcc, mnc, getOperatorName(telephonyManager),
                                    TelephonyHelper.getNetworkType(telephonyManager), cid, dbm, ber, lac, psc, arfcn, telephonyManager);
    }

    @TargetApi(29)
    public final CellInfo3 nrCell(int mi, TelephonyManager telephonyManager, CellInfoNr cellInfoNr) {

        CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
        CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) cellInfoNr.getCellSignalStrength();
        int arfcn = rangeInt(cellIdentityNr.getNrarfcn(), 0, 3279165);
        int tac = rangeInt(cellIdentityNr.getTac(), 0, 65535);
        long nci = rangeLong(cellIdentityNr.getNci(), 0, 68719476735L);
        short dbm = toShortInRange(cellSignalStrengthNr.getDbm(), -140, -40);
        short pci = toShortInRange(cellIdentityNr.getPci(), 0,1007);
        short dsq = toShortInRange(cellSignalStrengthNr.getCsiRsrq(), -43, 20);
        short sinrDb = toShortInRange(cellSignalStrengthNr.getCsiSinr(), -23, 40);
        short ssRsrp = toShortInRange(cellSignalStrengthNr.getSsRsrp(), -140, -40);
        short ssRsrq = toShortInRange(cellSignalStrengthNr.getSsRsrq(), -43, 20);
        short ssSinr = toShortInRange(cellSignalStrengthNr.getSsSinr(), -23, 40);
        String mcc = cellIdentityNr.getMccString();
        String mnc = cellIdentityNr.getMncString();

        // The (byte) -1 argument sits where the other neighbour builders also pass -1; topCells
        // later returns copies made through withIndex.
        return new CellInfo3(NetworkType4.NR,(byte) mi, (byte) -1, mcc, mnc, dbm, dsq, nci, arfcn, tac, Short.MIN_VALUE,
                Short.MIN_VALUE, Short.MIN_VALUE, pci, sinrDb, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, ssSinr, ssRsrp, ssRsrq);
    }

    @TargetApi(18)
    @SuppressLint({"NewApi"})
    public final CellInfo3 wcdmaCell(int mi, TelephonyManager telephonyManager, CellInfoWcdma cellInfoWcdma) {
        boolean newCellIdApis = Build.VERSION.SDK_INT >= 28;
        CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
        short psc = toShortOrMin(cellIdentityWcdma.getPsc());
        short dbm = toShortOrMin(cellInfoWcdma.getCellSignalStrength().getDbm());
        int uarfcn = Build.VERSION.SDK_INT >= 24 ? intOrMin(cellIdentityWcdma.getUarfcn()) : Integer.MIN_VALUE;
        String mcc = newCellIdApis ? cellIdentityWcdma.getMccString() : CodeFormatter.toStringOrNull(cellIdentityWcdma.getMcc());
        String mnc = newCellIdApis ? cellIdentityWcdma.getMncString() : CodeFormatter.paddedInt(mcc, cellIdentityWcdma.getMnc());
        int lac = rangeInt(cellIdentityWcdma.getLac(),0 , 65535);
        // Cell identities outside 0..268435455 become Long.MIN_VALUE.
        long cid = longInRange(cellIdentityWcdma.getCid(),0, 268435455);
        return new CellInfo3(NetworkType4.WCDMA,(byte) mi, (byte) -1, mcc, mnc, dbm, Short.MIN_VALUE, cid, uarfcn, lac, Short.MIN_VALUE, Short.MIN_VALUE, psc, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE);
    }

    @TargetApi(18)
    @SuppressLint({"NewApi"})
    public final CellInfo3 gsmCell(int mi, TelephonyManager telephonyManager, CellInfoGsm cellInfoGsm) {
        boolean newCellIdApis = Build.VERSION.SDK_INT >= 28;
        CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
        CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
        short dbm = toShortOrMin(cellSignalStrengthGsm.getDbm());
        long cid = longInRange(cellIdentityGsm.getCid(),0 , 65535);
        short ber = Build.VERSION.SDK_INT > 29 ? toShortOrMin(cellSignalStrengthGsm.getBitErrorRate()) : Short.MIN_VALUE;

        short bsic = Short.MIN_VALUE;
        int arfcn = Integer.MIN_VALUE;

        // ARFCN and BSIC getters exist from level 24; otherwise the absent markers set above
        // remain.
        if (Build.VERSION.SDK_INT >= 24) {
            arfcn = rangeInt(cellIdentityGsm.getArfcn(), 0, 65535);
            bsic = toShortInRange(cellIdentityGsm.getBsic(), 0, 63);
        }

        String mcc = newCellIdApis ? cellIdentityGsm.getMccString() : CodeFormatter.toStringOrNull(cellIdentityGsm.getMcc());
        String mnc = newCellIdApis ? cellIdentityGsm.getMncString() : CodeFormatter.paddedInt(mcc, cellIdentityGsm.getMnc());
        int lac = intOrMin(cellIdentityGsm.getLac());

        return new CellInfo3(NetworkType4.GSM, (byte) mi,  (byte) -1, mcc, mnc, dbm, Short.MIN_VALUE, cid, arfcn, lac, ber, bsic, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE);
    }

    @TargetApi(18)
    @SuppressLint({"NewApi"})
    public final CellInfo3 lteCell(int mi, TelephonyManager telephonyManager, CellInfoLte cellInfoLte) {
        Map<String, String> valueMap;
        short cqi;
        short rsrq;
        short rssnr;
        boolean newSignalApis = Build.VERSION.SDK_INT >= 26;
        boolean newCellIdApis = Build.VERSION.SDK_INT >= 28;

        CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
        short dbm = toDbm(cellSignalStrengthLte.getDbm());
        int earfcn = Integer.MIN_VALUE;

        if (Build.VERSION.SDK_INT >= 24) {
            earfcn = rangeInt(cellIdentityLte.getEarfcn(), 0, 262143);
        }

        int tac = rangeInt(cellIdentityLte.getTac(), 0, 65535);
        long cid = longInRange(cellIdentityLte.getCi(), 0, 268435455);
        String mcc = newCellIdApis ? cellIdentityLte.getMccString(): CodeFormatter.toStringOrNull(cellIdentityLte.getMcc());
        String mnc = newCellIdApis ?
                cellIdentityLte.getMncString() : CodeFormatter.paddedInt(mcc, cellIdentityLte.getMnc());

        // Below level 26 the metrics come from the parsed toString() map.
        if (newSignalApis) {
            valueMap = null;
        } else {
            valueMap = parseKeyValues(cellSignalStrengthLte.toString());
        }

        short pci = toShortInRange(cellIdentityLte.getPci(), 0, 503);
        short timingAdvance = toShortInRange(cellSignalStrengthLte.getTimingAdvance(), 0, 1282);
        if (newSignalApis) {
            cqi = toShortOrMin(cellSignalStrengthLte.getCqi());
        } else {
            cqi = toShortInRange(LteMetric.cqi.lookup(valueMap), 0, 30);
        }

        if (newSignalApis) {
            rsrq = toShortOrMin(cellSignalStrengthLte.getRsrq());
        } else {
            rsrq = LteMetric.rsrq.lookup(valueMap);
        }

        if (newSignalApis) {
            rssnr = toShortOrMin(cellSignalStrengthLte.getRssnr());
        } else {
            rssnr = LteMetric.rssnr.lookup(valueMap);
        }
        // Bandwidth is read only from level 28 and kept only within 0..20000.
        short bw = newCellIdApis ? toShortInRange(cellIdentityLte.getBandwidth(), 0, 20000) : Short.MIN_VALUE;


        CellInfo3 cellInfo3 = new CellInfo3(NetworkType4.LTE, (byte) mi,  (byte) -1, mcc, mnc, dbm, rsrq,
                cid, earfcn, tac, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE, pci, rssnr, cqi, timingAdvance, bw, Short.MIN_VALUE, Short.MIN_VALUE, Short.MIN_VALUE);

        return cellInfo3;
    }

    // Keeps the strongest neighbour cells, up to the configured limit.
    public final List<CellInfo3> topCells(List<CellInfo3> list) {
        // Sorts the given list in place with cellComparator, then copies the first entries into a
        // new list.
        if (list == null || list.isEmpty()) {
            return null;
        }
        Collections.sort(list, cellComparator);
        // With 7 cells and a limit of 5, the five strongest are kept and re-indexed 0 to 4 through
        // withIndex.
        int min = Math.min(TrackingController.getInstance() != null ? TrackingController.getInstance().getMaxCellCount() : maxCellCount, list.size());
        List<CellInfo3> tempList = new ArrayList<>(min);
        for (int index = 0; index < min; index++) {
            tempList.add(list.get(index).withIndex(index));
        }
        return tempList;
    }

    /**
     * Adds slot i's samples to the monitor: the primary record plus neighbours when the cell list
     * yields one, otherwise a record derived from the slot's SignalStrength, which may be null.
     * Nothing is added when the slot has no TelephonyManager.
     */
    public final void reportCells(SysStateMonitor sysStateMonitor, ServiceStateRecord serviceStateRecord, int i, List<CellInfo> list, TelephonyManager telephonyManager, SignalStrength signalStrength) {
        if (telephonyManager == null) {
            return;
        }

        CellInfo2 newRecordFromSignal ;
        // When cellInfoRequired is false a null list is still passed on, and getPrimaryRecord then
        // returns null, which leads to the fallback below.
        if (list != null || !PlatformFlags.cellInfoRequired) {
            newRecordFromSignal = getPrimaryRecord(i, telephonyManager, list);
            if (isSamsung && newRecordFromSignal != null && newRecordFromSignal.getLevel() == -51) {
                newRecordFromSignal = null;
            }

            if (newRecordFromSignal != null) {
                sysStateMonitor.addSampleEntry(serviceStateRecord, newRecordFromSignal);
                // TrackingController.getInstance() is dereferenced here without a null check,
                // unlike in topCells.
                TrackingController.getInstance().recordEvent(serviceStateRecord.getId(), newRecordFromSignal);
                List<CellInfo3> neighbouringCells = getNeighbouringCells(i, telephonyManager, list);
                if (neighbouringCells != null) {
                    for (CellInfo3 cellInfo3 : neighbouringCells) {
                        sysStateMonitor.addSampleEntry(serviceStateRecord, cellInfo3);
                    }
                }
                // Returning here keeps the signal-based fallback from adding a second primary
                // record for the slot.
                return;
            }
        }

        newRecordFromSignal = newRecordFromSignal(i, telephonyManager, signalStrength);
        sysStateMonitor.addSampleEntry(serviceStateRecord, newRecordFromSignal);
    }

    /**
     * Builds a fallback record from a SignalStrength and the legacy cell location; null or non-GSM
     * strengths give null.
     */
    public static CellInfo2 newRecordFromSignal(int ss, TelephonyManager telephonyManager, SignalStrength signalStrength) {
        if (signalStrength == null) {
            return null;
        } else if (!signalStrength.isGsm()) {
            return null;
        } else {
            // An LTE RSRP of -32768, the Short.MIN_VALUE absent marker, means there is no LTE
            // reading, so a GSM record is built; any other RSRP gives an LTE record.
            return SignalStrengthReader.getLteRsrp(signalStrength) == -32768 ? gsmFromCellLocation(ss, telephonyManager, signalStrength) : newLteFromLocation(ss, telephonyManager, signalStrength);
        }
    }

    /**
     * Per-slot PhoneStateListener that forwards service state changes and stores each slot's
     * latest signal strength in the enclosing sampler.
     */
    public final class SlotStateListener extends PhoneStateListener {
        public final int slot;

        public SlotStateListener(int i) {
            this.slot = i;
        }

        @Override
        public void onCellLocationChanged(CellLocation cellLocation) {
        }

        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            TrackingController.getInstance().onServiceStateChanged(this.slot, serviceState);
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            // Writes go into the sampler's own arrays through the static accessors. The wall-clock
            // time stored next to the strength is what expireSignalStrengths checks.
            CellInfoSampler.getSignalStrengths(CellInfoSampler.this)[this.slot] = signalStrength;
            CellInfoSampler.getSignalTimestamps(CellInfoSampler.this)[this.slot] = System.currentTimeMillis();
            TrackingController.getInstance().setBatteryLevel(this.slot);
            // Each signal change triggers a sample on the tracking controller.
            TrackingController.getInstance().sampleOnTimer();
        }
    }

    /**
     * Returns the live array, not a copy, so the listener's writes change the sampler's state.
     */
    public static SignalStrength[] getSignalStrengths(CellInfoSampler cellInfoSampler) {
        return cellInfoSampler.signalStrengths;
    }

    public static long[] getSignalTimestamps(CellInfoSampler cellInfoSampler) {
        return cellInfoSampler.signalTimestamps;
    }

    {
        // Subtracting in reverse order sorts higher levels first, e.g. levels -80 and -95 put -80
        // ahead.
        this.cellComparator = new Comparator<CellInfo3>() {
            @Override
            public int compare(CellInfo3 cellInfo3, CellInfo3 cellInfo32) {
                return cellInfo32.getLevel() - cellInfo3.getLevel();
            }
        };
        // One listener per slot, created once, so stop removes the same objects that start
        // registered.
        for (int i = 0; i < 2; i++) {
            this.listeners[i] = new SlotStateListener(i);
        }
    }

    // Drops signal strengths that were not refreshed within the last minute.
    public final void expireSignalStrengths() {
        // A strength stored at time t and checked at t+61000 is cleared; at t+60000 it is kept.
        long currentTimeMillis = System.currentTimeMillis();
        for (int index = 0; index < 2; index++) {
            if (this.signalStrengths[index] != null && currentTimeMillis - this.signalTimestamps[index] > 60000) {
                this.signalStrengths[index] = null;
            }
        }
    }


    @Override
    @SuppressLint({"MissingPermission", "NewApi"})
    public void stAddSample(SysStateMonitor sysStateMonitor, ServiceStateRecord serviceStateRecord) {
        // Runs first so the signal-based fallback in reportCells never uses a strength older than
        // a minute.
        expireSignalStrengths();
        if (!SysStateMonitor.getMonitor().isFlightMode()) {
            List<CellInfo> list = null;
            if (AppContext.hasPermission(AppContext.Permission.ACCESS_COARSE_LOCATION) && Build.VERSION.SDK_INT >= 17) {
                // The list is read once through slot 0's manager and shared by both slots; the
                // registered entries in it are what tell the slots apart.
                list = AppContext.getTelephonyManager(0).getAllCellInfo();
                if (list == null) {
                    return;
                }
                // Rebuilt on every pass so the indexes always match the list being passed to
                // reportCells.
                this.cellRegistry.clear();
                for (int index = 0; index < list.size(); index++) {
                    if (list.get(index).isRegistered()) {
                        this.cellRegistry.add(index);
                    }
                }
            }
            // Without location permission or below level 17 the list stays null and each slot
            // relies on the fallback path.
            for (int index2 = 0; index2 < 2; index2++) {
                reportCells(sysStateMonitor, serviceStateRecord, index2, list, AppContext.getTelephonyManager(index2), this.signalStrengths[index2]);
            }
        }
    }

    @Override
    public void start() {
        // Slots without a TelephonyManager are skipped, yet started is still set, so a later call
        // does not retry them.
        if (!this.started) {
            for (int index = 0; index < 2; index++) {
                if (AppContext.getTelephonyManager(index) != null) {
                    AppContext.getTelephonyManager(index).listen(this.listeners[index], 257);
                }
            }
            this.started = true;
        }
    }

    @Override
    public void stop() {
        // Passing 0 with the same listener objects clears the registrations that start made.
        if (this.started) {
            for (int index = 0; index < 2; index++) {
                if (AppContext.getTelephonyManager(index) != null) {
                    AppContext.getTelephonyManager(index).listen(this.listeners[index], 0);
                }
            }
            this.started = false;
        }
    }
}
