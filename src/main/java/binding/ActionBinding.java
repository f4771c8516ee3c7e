package binding;

import actions.ActionLabel;
import java.util.function.Supplier;

/**
 * An action of a selection dialog: the label shown on its button and what runs when it is chosen.
 */
public final class ActionBinding {
    public final Supplier<?> action;
    public final ActionLabel label;

    public ActionBinding(Supplier<?> action, ActionLabel label) {
        this.action = action;
        this.label = label;
    }
}
