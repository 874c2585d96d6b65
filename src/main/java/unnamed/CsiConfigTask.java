package unnamed;

// Builds a CSI configuration and hands it to the reporter while holding the controller's lock.
public final class CsiConfigTask extends ScheduledTask
{
	public final CsiController controller;

	public CsiConfigTask(CsiController controller) { super(); this.controller = controller; }

	@Override public final void runTask()
	{
		// The config is built before the lock is taken, so the lock is held only while it is
		// applied.
		final CsiConfig config = new CsiConfig(CsiController.getContext(controller), CsiController.getInfo(controller).value);
		synchronized (CsiController.getLock(controller))
		{
			// Only IllegalArgumentException is caught and logged. Any other exception releases the
			// lock and propagates.
			try
			{
				AdsCore.getCsiUtil();
				CsiSubmitter.apply(CsiController.getReporter(controller), config);
			} catch (IllegalArgumentException e) { AdsLog2.warning("Cannot config CSI reporter.", e); }
		}
	}

	@Override public final void onCancel() { }
}
