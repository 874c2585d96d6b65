/*
 * Contract for a controller that attaches to a view and follows lifecycle calls, with listener,
 * visibility, tab lookup, refresh and close operations.
 */
package unnamed;

import android.view.View;

public interface ViewController {
    void detach();

    void attachView(View view);

    boolean isVisible();

    void hide();

    void onStop();

    void addListener(TransitionSpec spec);

    String getSelectedText();

    void removeListener(ViewHost host);

    ResponseHandler findTab(String tag);

    boolean isEnabled();

    void refresh();

    void onResume();

    void onPause();

    void close();

    void onStart();
}
