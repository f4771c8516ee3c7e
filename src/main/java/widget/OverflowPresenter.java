package widget;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Presents a menu's overflow items; its callback hears when the menu closes or a submenu opens.
 */
public class OverflowPresenter {
    public MenuBuilder menu;
    public MenuViewCallback callback;

}
