/*
 * Groups the toolbar operations callers need behind one interface: popup and overflow menus,
 * action views, icon and logo checks, visibility, the window callback and the title.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public interface ToolbarAdapter {
    void dismissPopupMenus();

    boolean hasExpandedActionView();

    boolean hasIcon();

    boolean hasLogo();

    boolean isOverflowMenuShowing();

    void setVisibility(int visibility);

    void setWindowCallback(Window.Callback callback);

    boolean showOverflowMenu();

    void collapseActionView();

    void setMenu(Menu menu, androidx.appcompat.view.menu.i.a callback);

    void setWindowTitle(CharSequence title);
}
