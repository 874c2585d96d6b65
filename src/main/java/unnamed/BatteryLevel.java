/*
 * Selectable battery thresholds, each pairing a display string resource with a fraction from 0.2
 * down to 0.0. They are exposed as EnumSelector options whose value is the constant name.
 */
package unnamed;

import de.solravik.floq.ui.R;

public enum BatteryLevel implements EnumSelector.Option {
	P20(R.string.NCQA_EXT_ENUM_BATT_P20, 0.2),
	P10(R.string.NCQA_EXT_ENUM_BATT_P10, 0.1),
	P05(R.string.NCQA_EXT_ENUM_BATT_P05, 0.05),
	none(R.string.NCQA_EXT_ENUM_BATT_NONE, 0.0);

	public final int textResId;
	public final double probability;

	BatteryLevel(int textResId, double probability) {
		this.textResId = textResId;
		this.probability = probability;
	}

	/**
	 * Built once from values(), so the list order is P20, P10, P05, none.
	 */
	public static final ImmutableList<BatteryLevel> VALUE_LIST = ImmutableList
			.of(values());

	public static ImmutableList<BatteryLevel> getValueList() {
		return VALUE_LIST;
	}

	@Override
	public String getValue() {
		return name();
	}

	@Override
	public String text() {
		return StringResources.getString(textResId);
	}

	@Override
	public String toString() {
		return text();
	}
}
