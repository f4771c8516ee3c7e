/*
 * Holds one option's display values as an immutable value object whose equality covers every
 * field.
 */
package options;

import java.util.Objects;

/** One option as the screen shows it, copied from the server's option; enabled is the inverse of its disabled flag. */
public final class OptionsSnapshot {
    public final String id;
    public final String name;
    public final String description;
    public final String details;
    public final String icon;
    public final String category;
    /**
     * The extra field takes part in equality through its own equals.
     */
    public final Object extra;
    public final boolean enabled;

    public OptionsSnapshot(String id, String name, String description, String details, String icon,
            String category, Object extra, boolean enabled) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.details = details;
        this.icon = icon;
        this.category = category;
        this.extra = extra;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OptionsSnapshot)) {
            return false;
        }
        OptionsSnapshot o = (OptionsSnapshot) other;
        // Every field is compared null-safely with Objects.equals, so two snapshots that both have
        // a null description and icon, with the same other values, are equal.
        return enabled == o.enabled && Objects.equals(id, o.id) && Objects.equals(name, o.name)
                && Objects.equals(description, o.description) && Objects.equals(details, o.details)
                && Objects.equals(icon, o.icon) && Objects.equals(category, o.category) && Objects.equals(extra, o.extra);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal snapshots always have equal
        // hash codes.
        return Objects.hash(id, name, description, details, icon, category, extra, enabled);
    }
}
