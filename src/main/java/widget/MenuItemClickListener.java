package widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Receives a menu view's item selections and menu changes.
 */
public interface MenuItemClickListener {
    boolean dispatchMenuItemSelected(MenuBuilder menu, MenuItem item);

    void notifyMenuChanged(MenuBuilder menu);
}
