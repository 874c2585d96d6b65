/*
 * Scheduled task that asks whether the advertising ID is marked fake for debug logging and turns
 * the global debug-logging flag on or off to match. Its stop hook does nothing.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class AdDebugLogUpdater extends ScheduledTask {
	public Context context;

	public AdDebugLogUpdater(Context context) {
		this.context = context;
	}

	@Override
	public final void stop() {
	}

	@Override
	public final void execute() {
		// Starts as false, so if the lookup fails, debug logging is turned off rather than left at
		// its earlier setting.
		boolean isIdFake = false;
		try {
			isIdFake = AdvertisingIdClient.getIsAdIdFakeForDebugLogging(context);
		} catch (IOException | IllegalStateException | AdRuntimeException | AdFakeException t) {
			AdsLog2.error("Fail to get isAdIdFakeForDebugLogging", t);
		}

		boolean cur = isIdFake;
		DebugLogFlags.setEnabled(cur);
		AdsLog2.info(new StringBuilder(43).append("Update ad debug logging enablement as ").append(cur).toString());
	}
}
