package app.flow;

import action.ActionPayload;
import app.event.SelectionAction;

/**
 * A selection made on a screen: the selection action and its value, passed to ActionPayload as is.
 */
public final class SelectionEvent extends ActionPayload {
    public SelectionEvent(SelectionAction action, Object value) {
        super(action, value);
    }
}
