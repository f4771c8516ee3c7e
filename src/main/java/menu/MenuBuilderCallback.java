package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Told when an item of a menu is picked (true when it was handled) and when the menu's items change. */
public interface MenuBuilderCallback {
    boolean dispatchMenuItemSelected(MenuBuilder menu, MenuItem item);

    void notifyMenuChanged(MenuBuilder menu);
}
