package menu;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu shown by a presenter changes or closes, asked to open a submenu, and told of a
 * chosen item and of a change to a toolbar's menu.
 */
public interface MenuEventCallback {
    void dispatchMenuChange(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuRequested(MenuBuilder menu);

    /** True when the choice was handled. */
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onToolbarMenuChanged(MenuBuilder menu);
}
