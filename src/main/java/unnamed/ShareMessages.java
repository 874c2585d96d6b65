package unnamed;

import android.app.Activity;
import android.content.Intent;

import de.solravik.floq.ui.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TreeSet;

// ---
// Builds and shares text messages for speed test results.
// ---
public final class ShareMessages {

	// ---
	// Builds long sharing content for a single result.
	// ---
	public static String buildShareMessage(final TestResultTable.SpeedTestResult result) {

		// Load network samples of the result.
		final ImmutableList<NetworkSampleTable.NetworkSample> networks = NetworkSampleTable.loadSamples(result);

		// Description and formatters used.
		final DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
		// formatter1 formats only ping values and formatter2 only download and upload, in all
		// three message builders.
		final UnitFormatter formatter1 = new DefaultTextFormatter();
		final UnitFormatter formatter2 = new SecondaryTextFormatter();
		// The capacity of 1000 only sizes the initial buffer. Longer messages still grow it.
		final StringBuilder description = new StringBuilder(1000);

		// Speed test results into string.
		description.append(StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_SHARE_MSG_CNT01_BASE,
			formatter1.format(result.getBasePing()), formatter2.format(result.getBaseDownload()),
			formatter2.format(result.getBaseUpload()), formatter1.format(result.getPing()),
			formatter2.format(result.getDownload()), formatter2.format(result.getUpload()),
			dateFormatter.format(new Date(result.getTimestamp())), result.getNetwork().getDescription(),
			result.getRating().text(), formatCoordinates(result.getLongitude(), result.getLatitude()),
			formatCoordinatesLocale(result.getLongitude(), result.getLatitude())));

		// Two newlines leave one blank line between the result block and the cell block.
		description.append('\n');
		description.append('\n');

		// Network samples into string.
		description.append(StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_SHARE_MSG_CNT02_CELL,
			formatOperator(networks), formatNetworkTypes(networks), formatSignalLevels(networks),
			formatMccMnc(networks), formatCellChannels(networks), formatCellIds(networks)));

		description.append('\n');
		description.append('\n');

		// Check WiFi connected.
		final WifiSampleTable.WifiSample wifi = WifiSampleTable.loadSample(result);
		// The WiFi block and its blank line are added only when hasWifi passes. Otherwise the cell
		// block runs straight into the footer.
		if (hasWifi(wifi)) {

			// Formats information of connected WiFi into content.
			description.append(StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_SHARE_MSG_CNT03_WIFI,
				wifi.getSsid(), formatIpAddress(wifi),
				formatWifiSignal(wifi), formatWifiRate(wifi)));

			description.append('\n');
			description.append('\n');
		}

		// Footer.
		description.append(StringResources.getString(R.string.NCQA_UI_TOOLS_SHARE_MSG_CNT04_FOOT));
		return description.toString();
	}

	// ---
	// Creates short sharing content using speed test result.
	// ---
	public static String buildShortShareMessage(final TestResultTable.SpeedTestResult result) {

		// Create formatter for outputs.
		final UnitFormatter formatter1 = new DefaultTextFormatter();
		final UnitFormatter formatter2 = new SecondaryTextFormatter();

		// Create sharing content using result and formatters.
		return StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_SHARE_MSG_SHORT,
			result.getNetwork().getName(), formatter1.format(result.getPing()),
			formatter2.format(result.getDownload()), formatter2.format(result.getUpload()));
	}

	// ---
	// Creates sharing content for multiple test results.
	// ---
	public static String buildMultiShareMessage(final GrowableArray<TestResultTable.SpeedTestResult> items) {

		// Create formatter for outputs.
		final UnitFormatter formatter1 = new DefaultTextFormatter();
		final UnitFormatter formatter2 = new SecondaryTextFormatter();

		// Prepare content format.
		final StringBuilder description = new StringBuilder();
		description.append(StringResources.getString(items.size() == 1 ? R.string.NCQA_UI_TOOLS_SHARE_MSG_SHORT_MULTI_TIT : R.string.NCQA_UI_TOOLS_SHARE_MSG_SHORT_SINGLE_TIT));

		// Add each test resuult to content.
		for (final TestResultTable.SpeedTestResult result : items) {
			// One entry per result, in list order. An empty list yields only the title and the
			// footer.
			description.append(StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_SHARE_MSG_SHORT_MULTI,
				result.getNetwork().getName(), DateTimeFormats.formatDateTime(result.getTimestamp()),
				formatter1.format(result.getPing()),
				formatter2.format(result.getDownload()), formatter2.format(result.getUpload())));
		}

		// Footer.
		description.append(StringResources.getString(R.string.NCQA_UI_TOOLS_SHARE_MSG_CNT04_FOOT));
		return description.toString();
	}

	// ---
	// Formats list of cell ids to string.
	// ---
	public static String formatCellIds(final ImmutableList<NetworkSampleTable.NetworkSample> networks) {

		// Collect cell ids from network samples.
		final TreeSet<Integer> items = new TreeSet<Integer>();
		// Negative cell ids are skipped. The TreeSet sorts the rest in ascending order and drops
		// duplicates.
		for (final NetworkSampleTable.NetworkSample network : networks) {
			if (network.getCellId() >= 0) {
				items.add(network.getCellId());
			}
		}

		// Intercepts no cell ids.
		if (items.isEmpty()) {
			return "-";
		}

		// Formats to string.
		final String text = StringUtil.toList(items).toString().replace(",", ", ");
		// Drops the first and last character of the list text, which this code treats as the
		// enclosing brackets.
		return text.substring(1, text.length() - 1);
	}

	// ---
	// Formats list of channels to string.
	// ---
	public static String formatCellChannels(final ImmutableList<NetworkSampleTable.NetworkSample> networks) {

		// Collect channel from network samples.
		final TreeSet<Integer> items = new TreeSet<Integer>();
		for (final NetworkSampleTable.NetworkSample network : networks) {
			// Negative channels are skipped. Duplicates collapse and the rest are sorted
			// ascending.
			if (network.getChannel() >= 0) {
				items.add(network.getChannel());
			}
		}

		// List is collected, filter no channel.
		final String text = StringUtil.toList(items).toString();
		final String on = text.substring(1, text.length() - 1);
		// The emptiness test runs on the stripped text, so when no channel was collected the
		// result is "-".
		if (CommonUtils.isEmptyString(on)) {
			return "-";
		}
		return on.replace(",", ", ");
	}

	// ---
	// Formats cellular signal levels into string.
	// ---
	public static String formatSignalLevels(final ImmutableList<NetworkSampleTable.NetworkSample> networks) {

		// Collects levels from networks.
		final PingResult items = new PingResult();
		for (final NetworkSampleTable.NetworkSample network : networks) {
			// Every sample's level is added without filtering. Any exclusion of unusable values is
			// left to LevelCalculator.
			items.add(network.getSignalLevel());
		}

		// Get max level and min level from results.
		final double max = LevelCalculator.max(items);
		final double min = LevelCalculator.min(items);

		// Start formatting.
		if (Double.isNaN(min)) {
			return "-";
		} else if (max == min) {
			return StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_LEVELS, max);
		} else {
			return StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_LEVELL, max, min);
		}
	}

	// ---
	// Formats distinct non-negative levels of the samples.
	// ---
	public static String formatWifiLevels(final ImmutableList<NetworkSampleTable.NetworkSample> networks) {
		final TreeSet<Integer> items = new TreeSet<Integer>();
		for (final NetworkSampleTable.NetworkSample network : networks) {
			// Only non-negative WiFi levels are kept, sorted ascending and without duplicates.
			if (network.getWifiLevel() >= 0) {
				items.add(network.getWifiLevel());
			}
		}
		if (items.isEmpty()) {
			return "-";
		}
		final String text = StringUtil.toList(items).toString().replace(",", ", ");
		return text.substring(1, text.length() - 1);
	}

	// ---
	// Formats mcc and mnc of the first sample.
	// ---
	public static String formatMccMnc(final ImmutableList<NetworkSampleTable.NetworkSample> networks) {
		// Only the first sample's MCC and MNC are used, joined with a hyphen.
		if (networks.isEmpty()) {
			return "-";
		}
		return String.format("%d-%d",
			networks.first().getMcc(),
			networks.first().getMnc());
	}

	// ---
	// Formats operator of cell network into single string.
	// ---
	public static String formatOperator(final ImmutableList<NetworkSampleTable.NetworkSample> networks) {
		// Only the first sample's operator name is used, even when samples differ.
		return networks.isEmpty() ? "-" : networks.first().getOperatorName();
	}

	// ---
	// Formats network technology into single string.
	// ---
	public static String formatNetworkTypes(final ImmutableList<NetworkSampleTable.NetworkSample> networks) {
		final TreeSet<String> items = new TreeSet<String>();
		for (final NetworkSampleTable.NetworkSample network : networks) {
			// Enum names are collected, so each network type appears once, in alphabetical order.
			items.add(network.getNetworkType().name());
		}
		final String text = StringUtil.toList(items).toString();
		final String on = text.substring(1, text.length() - 1);
		if (CommonUtils.isEmptyString(on)) {
			return "-";
		}
		return on.replace(",", ", ");
	}

	// ---
	// Formats IP address from WiFi connection.
	// ---
	public static String formatIpAddress(final WifiSampleTable.WifiSample wifi) {
		// The lowest byte is the first octet. For example, 0x0100A8C0 prints as 192.168.0.1.
		// Masking with 0xff keeps negative ints correct after the arithmetic shift.
		final int address = wifi.getIpAddress();
		return String.format("%d.%d.%d.%d",
			address & 0xff,
			(address >> 8) & 0xff,
			(address >> 16) & 0xff,
			(address >> 24) & 0xff);
	}

	// ---
	// Checks WiFi is connected.
	// ---
	public static boolean hasWifi(final WifiSampleTable.WifiSample wifi) {
		// WiFi counts as present only with a non-null record, a non-empty SSID, a non-zero address
		// and a max signal above -160.
		return wifi != null && !CommonUtils.isEmptyString(wifi.getSsid()) && wifi.getIpAddress() != 0 && wifi.getMaxSignalLevel() > -160.0f;
	}

	// ---
	// Formats WiFi signal level into string.
	// ---
	public static String formatWifiSignal(final WifiSampleTable.WifiSample wifi) {
		final double max = wifi.getMaxSignalLevel();
		final double min = wifi.getMinSignalLevel();
		// Same rule as the cellular levels: NaN gives "-", equal bounds give one value, and
		// otherwise max comes before min.
		if (Double.isNaN(min)) {
			return "-";
		} else if (max == min) {
			return StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_LEVELS, max);
		} else {
			return StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_LEVELL, max, min);
		}
	}

	// ---
	// Formats WiFi link rate range.
	// ---
	public static String formatWifiRate(final WifiSampleTable.WifiSample wifi) {

		// Retrieves rates.
		final double max = wifi.getMaxRate();
		final double min = wifi.getMinRate();

		// Convert to string output.
		if (Double.isNaN(min)) {
			return "-";
		} else if (max == min) {
			// The unit "Mbps" is passed as a literal, not from resources.
			return StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_RANGES, max, "Mbps");
		} else {
			return StringResources.getFormattedString(R.string.NCQA_UI_TOOLS_FRMT_RANGEL, max, min, "Mbps");
		}
	}

	// ---
	// Formats coordinates result into text.
	// ---
	public static String formatCoordinates(final double lng, final double lat) {
		// Latitude is printed before longitude, although the parameters come in the other order.
		// Zero counts as N or E. This uses the default locale, so the decimal separator may be a
		// comma. For example, lat -33.8688 and lng 151.2093 give "S33.8688 E151.2093".
		return String.format("%s%.4f %s%.4f",
			(lat >= 0.0) ? "N" : "S", Math.abs(lat),
			(lng >= 0.0) ? "E" : "W", Math.abs(lng));
	}

	// ---
	// Formats coordinates in decimal format to text.
	// ---
	public static String formatCoordinatesLocale(final double longitude, final double latitude) {
		// Locale.US fixes the decimal point, so the comma always separates the two values. The
		// same input gives "S33.8688,E151.2093".
		return String.format(Locale.US, "%s%.4f,%s%.4f",
			(latitude >= 0.0) ? "N" : "S", Math.abs(latitude),
			(longitude >= 0.0) ? "E" : "W", Math.abs(longitude));
	}

	// ---
	// Shares a single speed test result.
	// ---
	public static void shareResult(final Activity active, final TestResultTable.SpeedTestResult result, final boolean useShortShare) {

		// Create content for sharing result.
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, StringResources.getString(R.string.NCQA_UI_TOOLS_SHARE_MSG_TIT));
		// The short flag selects the message only. Subject and chooser title are the same for both
		// forms.
		intent.putExtra(Intent.EXTRA_TEXT, useShortShare ? buildShortShareMessage(result) : buildShareMessage(result));

		// Opens sharing dialog.
		active.startActivity(Intent.createChooser(intent, StringResources.getString(R.string.NCQA_UI_TOOLS_SHARE_DLG_TIT)));
	}

	// ---
	// Starts sharing from host.
	// ---
	public static void shareFromHost(final androidx.fragment.app.Fragment host, final TestResultTable.SpeedTestResult result, final boolean useShortShare) {
		// Delegates with the Activity returned by host.getActivity().
		shareResult(host.getActivity(), result, useShortShare);
	}

	// ---
	// Shares multiple results.
	// ---
	public static void shareMultiple(final Activity active, final GrowableArray<TestResultTable.SpeedTestResult> items) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, StringResources.getString(R.string.NCQA_UI_TOOLS_SHARE_MSG_TIT));
		intent.putExtra(Intent.EXTRA_TEXT, buildMultiShareMessage(items));
		active.startActivity(Intent.createChooser(intent, StringResources.getString(R.string.NCQA_UI_TOOLS_SHARE_DLG_TIT)));
	}
}
