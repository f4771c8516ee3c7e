package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/** Told by a menu presenter when its menu changes or closes, and asked to open a submenu. */
public interface PresenterCallback {
    void dispatchMenuChange(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuRequested(MenuBuilder menu);
}
