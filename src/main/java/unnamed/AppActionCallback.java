/*
 * Callback that passes each received string, together with the stored context and name, on to
 * ConfigManager.handleResult.
 */
package unnamed;

import android.content.Context;

public final class AppActionCallback implements StringCallback
{
	public final Context context;
	public final String name;

	// The ConfigManager argument is not used.
	public AppActionCallback(ConfigManager cm, Context context, String name) { super(); this.context = context; this.name = name; }

	@Override public final void accept(final String data) { AdsCore.getUtil(); ConfigManager.handleResult(context, name, data); }
}
