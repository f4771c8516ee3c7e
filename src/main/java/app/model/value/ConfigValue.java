package app.model.value;

import java.util.List;
import java.util.Objects;

/**
 * State of a list page (settings, profile, contacts...) as its presenter publishes it: the back
 * button icon, whether it is enabled, its label, whether the header is active, the title, the
 * subtitle and the rows. ListPageActivity hands it on as the page's model.
 */
public final class ConfigValue {
    public final Object backButtonIcon;
    public final boolean enabled;
    public final String label;
    public final boolean active;
    public final String title;
    public final Object subtitle;
    public final List<TaggedValue> items;

    public ConfigValue(Object backButtonIcon, boolean enabled, String label, boolean active, String title, Object subtitle, List items) {
        this.backButtonIcon = backButtonIcon;
        this.enabled = enabled;
        this.label = label;
        this.active = active;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConfigValue)) return false;
        ConfigValue c = (ConfigValue) o;
        return enabled == c.enabled && active == c.active && Objects.equals(backButtonIcon, c.backButtonIcon)
                && Objects.equals(label, c.label) && Objects.equals(title, c.title)
                && Objects.equals(subtitle, c.subtitle) && Objects.equals(items, c.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backButtonIcon, enabled, label, active, title, subtitle, items);
    }
}
