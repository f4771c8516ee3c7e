package app.config;

import app.api.MenuInfo;

/** Keeps the latest menu info (the contacts and links the menu shows) received from the server. */
public final class FacebookState {
    private volatile MenuInfo menuInfo = new MenuInfo();

    /** The latest menu info; one with no channels before any arrived. */
    public MenuInfo getMenuInfo() {
        return menuInfo;
    }

    public void setMenuInfo(MenuInfo menuInfo) {
        this.menuInfo = menuInfo;
    }
}
