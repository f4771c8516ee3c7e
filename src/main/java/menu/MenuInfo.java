package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/** One menu showing in a cascading popup: its window, the menu and the side it opened on. */
public final class MenuInfo {
    public final Object window;
    public final MenuBuilder menu;
    public final int position;

    public MenuInfo(Object window, MenuBuilder menu, int position) {
        this.window = window;
        this.menu = menu;
        this.position = position;
    }
}
