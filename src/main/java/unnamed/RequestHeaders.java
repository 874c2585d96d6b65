/*
 * Fills the HEADER section of a ReportBuilder with the app version, report time, SIM codes and
 * name, time-zone offset, contract speed and volume, place and optional user flag, then every
 * entry of extraHeaders. The instance fields fix per-report values, while extraHeaders is static,
 * so a key added once is written into every later header.
 */
package unnamed;

import de.solravik.floq.NCQAprmUser;

import fix.std.appl.FXAapplication;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes the header section appended to each report.
 */
public class RequestHeaders implements HeaderWriter {
	/** Extra values written into every header section. */
	public static final Map<String, String> extraHeaders = new TreeMap<>();

	public final long timestamp;
	public final Boolean userFlag;
	public final PlaceType place;

	public RequestHeaders(final PlaceType place, final Boolean userFlag, final long timestamp) {
		this.place = place;
		this.userFlag = userFlag;
		this.timestamp = timestamp;
	}

	/**
	 * TreeMap iterates its keys in sorted order, so extra headers are written alphabetically.
	 */
	public static void putExtraHeaders(ReportBuilder.ReportEntry e){
		for(String k : extraHeaders.keySet()){
			e.putString(k, extraHeaders.get(k));
		}
	}

    /**
     * An existing key has its value replaced, not duplicated.
     */
    public static void addExtraHeader(String key, String value){
		extraHeaders.put(key, value);
	}

	@Override
	public final void write(final ReportBuilder br) {
		final ReportBuilder.ReportEntry e = br.getSection("HEADER");
		final GregorianCalendar cal = new GregorianCalendar();
		// The offset is taken at write time, daylight saving included, not at timestamp. Example:
		// 19800000 ms gives 330 minutes and the string 05:30.
		final int offset = cal.getTimeZone().getOffset(System.currentTimeMillis());
		/** zone offset in minutes */
		final int minutes = offset/60000;
		final OperatorRegistry opr = OperatorRegistry.getInstance();
		final NCQAprmUser mon = NCQAprmUser.ref();
		e.putString("APP_VERSION", FXAapplication.getAppVersion().toString());
		e.putLong("TIME", timestamp);
		e.putInt("SIM_MCC", opr.getMcc());
		e.putInt("SIM_MNC", opr.getMnc());
		e.putString("SIM_SPN", TelephonyMonitor.getTelephonyManager().getSimOperatorName());
		e.putString("TIMEZONE", String.format(Locale.US, "%02d:%02d", minutes/60, minutes%60));
		e.putInt("CONTRACT_SPEED", mon.ctrGetSpeed());
		e.putInt("CONTRACT_VOLUME", mon.ctrGetVolume());

        e.putInt("PLACE", null==place?PlaceType.unspec.ordinal():place.ordinal());
		if(null!=userFlag) e.putBoolean("USER_FLAG", userFlag) ;
		putExtraHeaders(e);
	}

	public final long getTimestamp() {
		return timestamp;
	}
}
