package app.actions;

import action.ActionPayload;

/** List event: a ListActionType and the value that goes with it. */
public final class ListAction extends ActionPayload {
    public ListAction(ListActionType type, Object data) {
        super(type, data);
    }
}
