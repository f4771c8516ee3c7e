package widget;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Callback of a menu presenter: a menu closed or changed, or a submenu asks to open.
 */
public interface MenuViewCallback {
    void dispatchMenuChange(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuRequested(MenuBuilder menu);
}
