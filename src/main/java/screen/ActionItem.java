package screen;

import java.util.Objects;

/** One row of the trip payment screen's action list: what it opens and the text it shows (may be null). */
public final class ActionItem {
    public final ActionType type;
    public final String label;

    public ActionItem(ActionType type, String label) {
        this.type = type;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ActionItem)) return false;
        ActionItem other = (ActionItem) o;
        return type == other.type && Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type) * 31 + Objects.hashCode(label);
    }
}
