package unnamed;

/**
 * Edit distance divided by the longer length, so unit costs give 0 to 1. Example: "kitten" vs
 * "sitting" = 3 / 7 ≈ 0.43.
 */
public class LevenshteinSimilarity extends StringMetric
{
	@Override
	public final double distance(String s, String t)
	{
		// Make s the longer of the two strings.
		if (s.length() < t.length())
		{
			final String z = s;
			s = t;
			t = z;
		}

		return computeDistance(s.toCharArray(), t.toCharArray());
	}

	/** Computes the edit distance between two strings, divided by the length of the first one. */
	public final double computeDistance(final char[] s1, final char[] s2)
	{
		// distance() makes s1 the longer string. An empty s2 gives 0 for two empty strings and 1
		// otherwise.
		if (s2.length == 0)
		{
			return s1.length == 0 ? 0.0 : 1.0;
		}

		// Two rolling columns replace the full matrix, so memory grows with the shorter string.
		double[] c1 = new double[s2.length + 1];
		double[] c2 = new double[s2.length + 1];
		double[] c3;

		// initialize matrix column
		for (int i = 0; i < c1.length; i++)
		{
			c1[i] = i;
		}

		// fill in the remaining columns
		for (int i = 1; i <= s1.length; i++)
		{
			c2[0] = i; // first element of the column
			for (int j = 1; j <= s2.length; j++)
			{
				// m is match or substitution, sd is deletion and ii is insertion, each of the
				// latter costing 1.
				double t = substitutionCost(s1[i - 1], s2[j - 1]);
				double m = c1[j - 1] + t;
				double sd = c1[j] + 1f;
				double ii = c2[j - 1] + 1f;
				c2[j] = Math.min(m, Math.min(sd, ii));
			}
			c3 = c1;
			c1 = c2;
			c2 = c3; // swap current column to previous column
		}

		double score = c1[s2.length];
		return score / (double) s1.length;
	}

	/**
	 * Returns the cost for substituting c1 with c2. The larger the returned value, the greater the
	 * difference between c1 and c2. Default is zero if c1 is equal to c2 and one otherwise. Override
	 * this method for weighting edit operations.
	 */
	public double substitutionCost(char c1, char c2) { return c1 == c2 ? 0f : 1f; }
}
