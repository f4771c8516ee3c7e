package app.sheet;

import actions.ActionStyle;
import app.action.ActionItem;
import app.dialogs.SelectionDialog;
import app.transition.DialogAction;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Collects a title and a list of actions for a selection sheet; build() gives the SelectionDialog.
 * kind is the sheet's layout kind as the callers pass it.
 */
public final class SheetBuilder {
    public final int kind;
    public CharSequence title;
    public CharSequence message;
    private final List<ActionItem> actions = new ArrayList<>();
    private ActionItem dismissAction;

    public SheetBuilder(int kind) {
        this.kind = kind;
    }

    public void addAction(Supplier<?> event, String label) {
        actions.add(new ActionItem(event, new DialogAction(label, ActionStyle.PRIMARY)));
    }

    public void addSecondaryAction(Supplier<?> event, String label) {
        actions.add(new ActionItem(event, new DialogAction(label, ActionStyle.SECONDARY)));
    }

    /** The button that closes the sheet without picking an action. */
    public void setDismissAction(Supplier<?> event, String label) {
        dismissAction = new ActionItem(event, new DialogAction(label, ActionStyle.SECONDARY));
    }

    public SelectionDialog build() {
        if (actions.isEmpty() && dismissAction == null) {
            throw new RuntimeException("SelectionDialog should have at least one action to select");
        }
        return new SelectionDialog(null, title, message, null, new ArrayList<>(actions), dismissAction);
    }
}
