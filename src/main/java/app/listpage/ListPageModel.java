package app.listpage;

import java.util.List;

import app.listpage.state.ListItemState;

/**
 * The model of a list page as its presenter publishes it: back button icon, enabled flag, key
 * label, header state, title, subtitle and the items.
 */
public final class ListPageModel {
    public final Object backButtonIcon;
    public final Object enabled;
    public final Object label;
    public final Object active;
    public final Object title;
    public final Object subtitle;
    public final List<ListItemState> items;

    public ListPageModel(Object backButtonIcon, Object enabled, Object label, Object active,
                         Object title, Object subtitle, List<ListItemState> items) {
        this.backButtonIcon = backButtonIcon;
        this.enabled = enabled;
        this.label = label;
        this.active = active;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }
}
