/*
 * Holds one dialog button's label and style as a value: two actions are equal when both fields
 * match, nulls included.
 */
package app.transition;

import java.util.Objects;

/** One button of an action dialog: its text and its look. */
public final class DialogAction {
    public final String label;
    public final Object style;

    public DialogAction(String label, Object style) {
        this.label = label;
        this.style = style;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also makes equals(null) false.
        if (!(o instanceof DialogAction)) return false;
        DialogAction other = (DialogAction) o;
        return Objects.equals(label, other.label) && Objects.equals(style, other.style);
    }

    @Override
    public int hashCode() {
        // Combines as label hash times 31 plus style hash, with null counting 0: a null label and
        // style hash 5 gives 5.
        return Objects.hashCode(label) * 31 + Objects.hashCode(style);
    }
}
