package app.menu;

import app.media.ImageSource;
import app.presenters.MenuItemKind;

/** One row of the menu screen: what it opens, its icon and text, and whether it is marked. */
public final class MenuItem {
    public final MenuItemKind kind;
    public final ImageSource icon;
    public final String text;
    public final boolean marked;

    public MenuItem(MenuItemKind kind, ImageSource icon, String text, boolean marked) {
        this.kind = kind;
        this.icon = icon;
        this.text = text;
        this.marked = marked;
    }
}
