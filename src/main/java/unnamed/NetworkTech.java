/*
 * Selectable network technologies, each with a label string and an icon resource; unspec has icon
 * 0. ALL lists them in declaration order, so an id is an ordinal.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import de.solravik.floq.ui.R;

public enum NetworkTech implements EnumSelector.Option {
	unspec(R.string.NCQA_TECH_UNSPECIFIED, 0),
	mobile(R.string.NCQA_TECH_MOBILE, R.drawable.ncqa_icn_tech_cell),
	wlan(R.string.NCQA_TECH_WLAN, R.drawable.ncqa_icn_tech_wifi),
	hotspot(R.string.NCQA_TECH_HOTSPOT, R.drawable.ncqa_icn_tech_hotspot);
	
	public static ImmutableList<NetworkTech> getAll() { return ALL; }
	
	public static NetworkTech fromId(final int id) {
		// Ids outside 0..3 fall back to the first entry, unspec; for example fromId(7) gives
		// unspec and fromId(2) gives wlan.
		return id >= 0 && id < ALL.size() ? ALL.get(id) : ALL.first();
	}
	
	public static final ImmutableList<NetworkTech> ALL = ImmutableList.of(values());
	
	
	private NetworkTech(int title, int icon) {
		labelRes = title;
		iconRes = icon;
	}
	
	@Override
	public String getValue() {
		return name();
	}
	
	@Override
	public String text() {
		return StringResources.getString(labelRes);
	}
	
	public Drawable getIcon() {
		return StringResources.getDrawable(iconRes);
	}
	
	public boolean isSpecified() { return this != unspec; }

	public boolean isAvailable() { return isSpecified(); }

	public String getLabel() { return text(); }
	
	public final int labelRes, iconRes;
}
