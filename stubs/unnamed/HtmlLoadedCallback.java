// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** Called when a web view has loaded; each file names its method. */
public interface HtmlLoadedCallback {
    default void onComplete(boolean success) {
    }

    default void onHtmlLoaded(boolean success) {
    }
}
