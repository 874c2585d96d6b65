package unnamed;

import android.annotation.TargetApi;
import android.telephony.CellInfoLte;

import app.coverage.CellMonitor.BoostConfig;

/**
 * Coverage boost rule for LTE: a cell whose RSSI is at or below the configured limit starts a
 * boost, and while boosting each weak reading of the tracked cell adds a sample.
 */
@TargetApi(17)
public final class BoostRule extends CellInfoThrottle<CellInfoLte> {
    public BoostRule() {
        super();
    }

    public BoostRule(int slot) {
        super("MCsrvBoostRule" + slot, CellInfoLte.class);
    }

    /** level of an LTE record is its RSRP in dBm; the RSSI limit is compared against it. */
    @Override
    public boolean evaluate(BoostConfig config, CellInfo2 cell) {
        return cell.getType() == NetworkType4.LTE && cell.getLevel() != Short.MIN_VALUE
                && cell.getLevel() <= config.lteRssiLimit.value;
    }

    @Override
    public boolean evaluateCell(BoostConfig config, CellInfoLte cell) {
        int dbm = cell.getCellSignalStrength().getDbm();
        return recordResult(dbm == Integer.MAX_VALUE || dbm > config.lteRssiLimit.value);
    }
}
