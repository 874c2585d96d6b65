package unnamed;

public final class ClientConfigurer implements SampleListener<SurveyTrigger>
{
	/**
	 * Stateless, so one shared instance serves every caller.
	 */
	public static final SampleListener DEFAULT = new ClientConfigurer();

	@Override
	public final void onSample(SurveyTrigger surveyTrigger)
	{
		// Overwrites whatever mode the trigger already had.
		surveyTrigger.settings.mode = 7;
	}
}
