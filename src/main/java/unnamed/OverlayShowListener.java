/*
 * Handles the showOverlay event by making the owner's ad view visible; once the referenced view is
 * gone, the handler removes itself from the bridge instead.
 */
package unnamed;

import android.view.View;

import java.util.Map;

public final class OverlayShowListener implements AdEventHandler<Object>
{
  public final HtmlBridgeUtils owner;
  public final JsBridge webView;

  public OverlayShowListener(HtmlBridgeUtils owner, JsBridge webView)
  {
    this.owner = owner;
    this.webView = webView;
  }
  
  @Override
  public final void onEvent(Object source, Map<String, String> params)
  {
    AdMetadata adView = HtmlBridgeUtils.getViewReference(owner).get();
    if (adView == null)
    {
      webView.removeHandler("/showOverlay", this);
      return;
    }
    adView.getView().setVisibility(View.VISIBLE);
  }
}
