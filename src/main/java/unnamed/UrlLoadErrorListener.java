/*
 * Error callback for a URL load. It logs a warning with the URL and the error's text, then
 * completes the callback with null in place of a result.
 */
package unnamed;

public final class UrlLoadErrorListener implements LoadErrorListener {
    public final String url;
    public final ResultCallback callback;

    /**
     * The requester argument is not stored.
     */
    public UrlLoadErrorListener(VolleyRequester volleyRequester, String str, ResultCallback resultCallback) {
        this.url = str;
        this.callback = resultCallback;
    }

    @Override
    public final void onError(BaseTask error) {
        String str = this.url;
        String description = error.toString();
        // The capacity is the URL length plus 21 (20 chars of fixed text and 1 newline) plus the
        // description length; it only presizes the builder.
        AdsLog2.warning(new StringBuilder(((String.valueOf(str).length() + 21) + String.valueOf(description).length())).append("Failed to load URL: ").append(str).append("\n").append(description).toString());
        this.callback.complete(null);
    }
}
