/*
 * Web view helpers for API 21: builds resource responses with status and headers, creates the
 * Lollipop web view client, returns the material alert dialog theme and hands out the
 * CookieManager.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

@TargetApi(21)
public final class WebViewFactory extends ViewCompatApi19 {

  /** Creates a {@link WebResourceResponse} object. */
  @Override
  public final WebResourceResponse createWebResourceResponse(String contentType, String contentEncoding,
      int statusCode, String responseMessage, Map<String, String> responseHeaders,
      InputStream data) {
    return new WebResourceResponse(contentType, contentEncoding, statusCode, responseMessage,
        responseHeaders, data);
  }

  @Override
  public final AdWebViewClient createWebViewClient(AdMetadata webView, boolean isNetworkIntercept) {
    // The isNetworkIntercept flag is passed through unchanged.
    return new LollipopAdWebViewClient(webView, isNetworkIntercept);
  }

  /** Obtains a {@link android.webkit.CookieManager} instance, or null if unavailable. */
  @Override
  public final CookieManager getCookieManager(Context context) {
    // A disabled cookie manager and a failing CookieManager.getInstance both give null, so callers
    // must handle null; failures are logged and reported before returning.
    if (WebViewUtil.isCookieManagerDisabled()) {
      return null;
    }
    try {
      return CookieManager.getInstance();
    } catch (Throwable t) {
      AdsLog2.error("Failed to obtain CookieManager.", t);
      AdsCore.getInstance().reportException(t, "ApiLevelUtil.getCookieManager");
      return null;
    }
  }

  @Override
  public final int getDialogTheme() {
    return android.R.style.Theme_Material_Dialog_Alert;
  }
}
