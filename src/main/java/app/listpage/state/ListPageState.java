package app.listpage.state;

import java.util.List;

/**
 * What a list page shows: its back button icon, whether it is enabled, its key label, whether its
 * header is active, its title and subtitle, and its items in order.
 */
public final class ListPageState {
    public final Object backButtonIcon;
    public final Object enabled;
    public final Object label;
    public final Object active;
    public final Object title;
    public final Object subtitle;
    public final List<ListItemState> items;

    public ListPageState(Object backButtonIcon, Object enabled, Object label, Object active,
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
