package unnamed;

import de.solravik.floq.ui.R;

import java.util.Locale;

public enum Country implements EnumSelector.Option
{
	unknown(R.string.NCQA_COUNTRY_UNKNOWN, null),
	germany(R.string.NCQA_COUNTRY_GERMANY, Locale.GERMANY.getCountry()),
	austria(R.string.NCQA_COUNTRY_AUSTRIA, "AT"),
	switzerland(R.string.NCQA_COUNTRY_SWITZ, "CH");

	public final int labelRes;
	public final String countryCode;

	public final static ImmutableList<Country> VALUES = ImmutableList.of(values());

	private Country(int res, String cc)
	{
		labelRes = res;
		countryCode = cc;
	}

	/**
	 * The unknown constant has a null code and never matches. Any other country, such as "FR",
	 * yields unknown.
	 */
	public static Country fromLocale()
	{
		String cc = Locale.getDefault().getCountry();
		int i = VALUES.size() - 1;
		while (i >= 0)
		{
			if (cc.equals(VALUES.get(i).countryCode))
				return VALUES.get(i);
			--i;
		}
		return unknown;
	}

	public static Country fromName(String name)
	{
		Country ctry = unknown;
		// An empty name yields unknown.
		if (CommonUtils.isEmptyString(name))
			return ctry;
		// Lowercased because constant names are lowercase, so "GERMANY" matches germany.
		name = name.toLowerCase();
		int i = VALUES.size() - 1;
		while (i >= 0)
		{
			if (VALUES.get(i).name().equals(name))
				return VALUES.get(i);
			--i;
		}
		return ctry;
	}

	@Override
	public String getValue()
	{
		// The constant name is used as the value, and fromName maps it back.
		return name();
	}

	@Override
	public String text()
	{
		return StringResources.getString(labelRes);
	}
}
