package app.ui.model;

import action.ActionPayload;

/**
 * History view event: a kind (an enum constant) and the value that goes with it.
 */
public final class HistoryViewEvent extends ActionPayload {
    public HistoryViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
