package events;

import action.ActionPayload;

/** A view event of the selection screen: its type (a SelectionEventType) and the data it carries. */
public final class SelectionEvent extends ActionPayload {
    public SelectionEvent(Enum type, Object data) {
        super(type, data);
    }
}
