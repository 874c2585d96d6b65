/*
 * Builds a snapshot of a phone's 5G and carrier-aggregation flags from the telephony service
 * state. The constructor fetches the service state by reflection, turns it into text, and parses
 * each flag with a named-group regex into a TriState, leaving UNKNOWN when the text is missing or
 * the flag is absent. The NR mode is read from a status getter by reflection and falls back to the
 * same text when the getter fails. All values are fixed once construction ends.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NrStatusInfo implements IdConfig {

	private static final String LOG_TAG = "NCsysHlp5G";

	public final TriState endcAvail;
	public final TriState nrAvail;
	public final TriState dcNrRestricted;
	public final TriState carrierAggregation;
	public final RestrictionState nrMode;

	public NrStatusInfo(TelephonyManager tm) {

		Object sstate = null;
		String sstateToStr = null;

		// The service state is read through reflection and parsed from its string form
		try {
			Method m = tm.getClass().getMethod("getServiceState");
			m.setAccessible(true);
			// If this call fails, sstate stays null, the next block's NullPointerException is
			// caught, and sstateToStr stays null.
			sstate = m.invoke(tm);

		} catch (Exception ex) {
			Logger2.debug(LOG_TAG, "Declare getServiceState failed: " + ex.getCause());
		}

		try {					
			Method m = sstate.getClass().getDeclaredMethod("toString");
			m.setAccessible(true);
			sstateToStr = (String) m.invoke(sstate);
		} catch (Exception ex) {
			Logger2.debug(LOG_TAG, "Declare toString failed: " + ex.getCause());
		}

		// Matcher.group(String) needs API 26, so on older devices all four flags stay UNKNOWN.
		if (sstateToStr != null && Build.VERSION.SDK_INT >= 26) {
			final String endcAvailRegex = "(isEnDcAvailable\\s*?\\=\\s*?(?<EnDc>true|false))";
			endcAvail = parseBooleanFlag(sstateToStr, endcAvailRegex, "EnDc");

			final String isNrAvailRegex = "(isNrAvailable\\s*?\\=\\s*?(?<NrAvail>true|false))";
			nrAvail = parseBooleanFlag(sstateToStr, isNrAvailRegex, "NrAvail");

			final String isDcNrRestrictedRegex = "(isDcNrRestricted\\s*?\\=\\s*?(?<DcNrRes>true|false))";
			dcNrRestricted = parseBooleanFlag(sstateToStr, isDcNrRestrictedRegex, "DcNrRes");

			// Both field spellings are accepted, so for example "mIsUsingCarrierAggregation=false"
			// yields FALSE.
			final String caRegex = "((isUsingCarrierAggregation|mIsUsingCarrierAggregation)\\s*?\\=\\s*?(?<CA>true|false))";
			carrierAggregation = parseCarrierAggregation(sstateToStr, caRegex, "CA");
		} else {
			endcAvail = TriState.UNKNOWN;
			nrAvail = TriState.UNKNOWN;
			dcNrRestricted = TriState.UNKNOWN;
			carrierAggregation = TriState.UNKNOWN;
		}

		nrMode = resolveNrMode(sstate, sstateToStr);
	}


	/**
	 * Returns NONE when there is no service state; otherwise it tries getNrStatus, then
	 * getNrState, maps the Integer through fromValue, and on any failure falls back to text
	 * matching.
	 */
	@SuppressLint("NewApi")
	public final RestrictionState resolveNrMode(Object sstate, String sstateToStr) {

		if (sstate == null) {
			return RestrictionState.NONE;
		}

		try {
			Method m = null;
			try {
				m = sstate.getClass().getDeclaredMethod("getNrStatus");
			} catch (Exception e) {
				m = sstate.getClass().getDeclaredMethod("getNrState");
			}
			m.setAccessible(true);
			Integer status = (Integer) m.invoke(sstate);
			return RestrictionState.fromValue(status);
		} catch (Exception e) {
			Logger2.debug(LOG_TAG, "getNRMode failed: " + e.getCause() + " " + sstate.toString());
		}


		if (sstateToStr != null && Build.VERSION.SDK_INT >= 26) {
			// Matches text such as "nrState=CONNECTED" and maps the captured name with fromName;
			// each \s? allows at most one space on either side of the equals sign.
			String regex = "((nrState|nrStatus)\\s?\\=\\s?(?<nrState>RESTRICTED|NOT_RESTRICTED|CONNECTED))";
			Matcher matcher = Pattern.compile(regex).matcher(sstateToStr);
			if (matcher.find()) {
				String nrStateStr = matcher.group("nrState");
				return RestrictionState.fromName(nrStateStr);
			}
		}

		return RestrictionState.NONE;
	}

	/**
	 * Tries the text match first and only when the flag is not found tries a reflective getter,
	 * returning UNKNOWN when that fails.
	 */
	public final TriState parseCarrierAggregation(String sstate, String regex, String group) {
		TriState result = parseBooleanFlag(sstate, regex, group);
		if (result != TriState.UNKNOWN) {
			return result;
		}

		try {
			Method m = sstate.getClass().getDeclaredMethod("isUsingCarrierAggregation");
			m.setAccessible(true);
			String usingCA = (String) m.invoke(sstate);
			return TriState.parse(usingCA);
		} catch (Exception e) {
			/* Nothing to do, field is a best effort */
		}

		return TriState.UNKNOWN;
	}

	/**
	 * Only the first match counts: "isNrAvailable = true" gives TRUE, "false" gives FALSE, and no
	 * match gives UNKNOWN.
	 */
	@SuppressLint("NewApi")
	public final TriState parseBooleanFlag(String sstate, String regex, String group) {
		Matcher matcher = Pattern.compile(regex)
				.matcher(sstate);
		if (matcher.find()) {
			String valStr = matcher.group(group);
			boolean flag = Boolean.parseBoolean(valStr);
			return (flag) ? TriState.TRUE : TriState.FALSE;
		}
		return TriState.UNKNOWN;
	}

	public RestrictionState getNrMode() {
		return nrMode;
	}

	public TriState getCarrierAggregation() {
		return carrierAggregation;
	}

	public TriState getDcNrRestricted() {
		return dcNrRestricted;
	}

	public TriState getEndcAvail() {
		return endcAvail;
	}

	public TriState getNrAvail() {
		return nrAvail;
	}

	/**
	 * Concatenates each field's string form followed by a space and closes with " }" after
	 * nr_mode.
	 */
	@Override
	public String toString() {

		String endcAvail5G = endcAvail + " ";
		String nrAvail5G = nrAvail + " ";
		String dcNrRestricted5G = dcNrRestricted + " ";
		String carrierAggregation5G = carrierAggregation + " ";
		String nrMode5G = nrMode + " }";

		return "{" + "endcAvail=" + endcAvail5G + "nrAvail=" + nrAvail5G + "dcnrRestr=" + dcNrRestricted5G + "carrierAggr=" + carrierAggregation5G + "nr_mode=" + nrMode5G;
	}
}
