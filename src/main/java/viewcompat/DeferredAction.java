package viewcompat;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuInfo;

/**
 * Run shortly after an item of a cascading menu is hovered: the submenu shown after this menu is
 * closed, then the hovered item opens its own submenu. The popup cancels it when the hover moves on.
 */
public final class DeferredAction implements Runnable {
    public final Object popup;
    public final MenuInfo next;
    public final Object item;
    public final MenuBuilder menu;
    public final int kind;
    public final boolean closeAll;

    public DeferredAction(Object popup, MenuInfo next, Object item, MenuBuilder menu, int kind, boolean closeAll) {
        this.popup = popup;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
        this.closeAll = closeAll;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(closeAll);
        }
        if (item instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) item;
            if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                // FLAG_PERFORM_NO_CLOSE: opening the submenu keeps this menu open.
                menu.performItemAction(menuItem, 4);
            }
        }
    }
}
