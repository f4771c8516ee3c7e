package app.model.value;

import java.util.List;
import java.util.Objects;

/**
 * State of a list page (settings, profile, contacts...): the back button (icon, whether shown,
 * its label), a loading flag, the title, an optional footer and the rows.
 */
public final class ConfigValue {
    public final Object backIcon;
    public final boolean backVisible;
    public final String backLabel;
    public final boolean loading;
    public final String title;
    public final Object footer;
    public final List items;

    public ConfigValue(Object backIcon, boolean backVisible, String backLabel, boolean loading, String title, Object footer, List items) {
        this.backIcon = backIcon;
        this.backVisible = backVisible;
        this.backLabel = backLabel;
        this.loading = loading;
        this.title = title;
        this.footer = footer;
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConfigValue)) return false;
        ConfigValue c = (ConfigValue) o;
        return backVisible == c.backVisible && loading == c.loading && Objects.equals(backIcon, c.backIcon)
                && Objects.equals(backLabel, c.backLabel) && Objects.equals(title, c.title)
                && Objects.equals(footer, c.footer) && Objects.equals(items, c.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backIcon, backVisible, backLabel, loading, title, footer, items);
    }
}
