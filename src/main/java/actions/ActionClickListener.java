package actions;

import app.action.ActionItem;

/** Told which action of an action list or dialog the user picked. */
public interface ActionClickListener {
    void onActionClicked(ActionItem item);
}
