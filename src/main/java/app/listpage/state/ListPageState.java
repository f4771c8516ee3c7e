package app.listpage.state;

import java.util.List;

import app.model.value.TaggedValue;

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
    public final List<TaggedValue> items;

    public ListPageState(Object backButtonIcon, Object enabled, Object label, Object active,
                         Object title, Object subtitle, List<TaggedValue> items) {
        this.backButtonIcon = backButtonIcon;
        this.enabled = enabled;
        this.label = label;
        this.active = active;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }
}
