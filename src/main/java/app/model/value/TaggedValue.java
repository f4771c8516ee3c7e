package app.model.value;

import java.util.Objects;

/**
 * One row of a menu or section list: what it stands for (tag, usually an enum constant), an
 * optional icon, its text or value, and whether it is selected.
 */
public final class TaggedValue {
    public final Object tag;
    public final Object icon;
    public final Object value;
    public final boolean selected;

    public TaggedValue(Object tag, Object icon, Object value, boolean selected) {
        this.tag = tag;
        this.icon = icon;
        this.value = value;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TaggedValue)) return false;
        TaggedValue other = (TaggedValue) o;
        return Objects.equals(tag, other.tag) && Objects.equals(icon, other.icon)
                && Objects.equals(value, other.value) && selected == other.selected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, icon, value, selected);
    }
}
