package widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.item.MenuEntry;

/**
 * Hover over a popup menu's items: entering an item schedules its submenu, leaving cancels it.
 */
public interface ItemHoverListener {
    void scheduleNext(MenuBuilder menu, MenuEntry item);

    void cancelPendingCallbacks(MenuBuilder menu, MenuItem item);
}
