/*
 * Declares the toolbar operations a host window relies on: showing, hiding and querying the
 * overflow menu, dismissing popups, setting up the menu, window callback and title, and reporting
 * progress.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;
import android.view.Menu;
import android.view.Window;

public interface ToolbarWrapper
{
    boolean canShowOverflowMenu();

    void dismissPopups();

    boolean hasIcon();

    boolean hideOverflowMenu();

    boolean isOverflowMenuShowing();

    void setMenu(final Menu p0, final MenuPresenter.Callback p1);

    void setMenuPrepared();

    void setProgress(final int i);

    void setWindowCallback(final Window.Callback p0);

    void setWindowTitle(final CharSequence p0);

    boolean showOverflowMenu();
}
