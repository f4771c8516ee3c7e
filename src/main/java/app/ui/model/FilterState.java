package app.ui.model;

import action.ActionPayload;

/**
 * Filter state: a kind (an enum constant) and the value that goes with it.
 */
public final class FilterState extends ActionPayload {
    public FilterState(Enum type, Object data) {
        super(type, data);
    }
}
