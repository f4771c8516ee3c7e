package app.menu;

import java.util.List;

import app.media.ImageSource;

/**
 * What the menu screen shows: the toolbar's navigation icon and whether it is shown, the header
 * text, whether progress is shown, the title, an optional subtitle and the rows.
 */
public final class MenuViewModel {
    public final ImageSource navigationIcon;
    public final boolean navigationVisible;
    public final String header;
    public final boolean progress;
    public final String title;
    public final String subtitle;
    public final List<MenuItem> items;

    public MenuViewModel(ImageSource navigationIcon, boolean navigationVisible, String header, boolean progress,
                         String title, String subtitle, List<MenuItem> items) {
        this.navigationIcon = navigationIcon;
        this.navigationVisible = navigationVisible;
        this.header = header;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }
}
