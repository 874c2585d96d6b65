package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

// Opens a Google support page when the dialog button is clicked.
public final class SupportLinkClickListener implements DialogInterface.OnClickListener
{
	public final SupportDialog host;

	public SupportLinkClickListener(SupportDialog host) { super(); this.host = host; }

	/**
	 * The dialog and button index are ignored. Every click opens the same fixed page through the
	 * host's context.
	 */
	@Override public final void onClick(final DialogInterface dlgIfc, final int i)
	{
		AdsCore.getUtil();
		ConfigManager.openUri(host.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
	}
}
