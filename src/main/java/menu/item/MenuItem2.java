/*
 * Base class for menu list items used in diffing. Two items are the same kind when they share a
 * class and the same type constant. They have the same content when label, subtitle and enabled
 * flag match. Subclasses call this content check first, then compare their own fields.
 */
package menu.item;

import java.util.Objects;

import util.compare.Item;

public abstract class MenuItem2 implements Item {

    public final Enum type;
    public final String label;
    public final String subtitle;
    public final boolean enabled;

    public MenuItem2(
            final Enum type, final String label, final String subtitle, final boolean enabled) {
        this.type = type;
        this.label = label;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    @Override
    public final boolean isSameKind(final Item other) {
        // The type is compared by identity, which fits enum constants. A null other throws
        // NullPointerException.
        return other.getClass() == getClass() && type == ((MenuItem2) other).type;
    }

    @Override
    public boolean isSameContent(final Item other) {
        // The unchecked cast expects the caller to have already passed isSameKind, so other is a
        // menu item of the same class.
        final MenuItem2 item = (MenuItem2) other;
        return Objects.equals(label, item.label)
                && Objects.equals(subtitle, item.subtitle)
                && enabled == item.enabled;
    }
}
