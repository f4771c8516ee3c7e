package app.actions;

import app.base.KeyedAction;

/** A view action of the pickup time screen. */
public final class TimeOffsetAction extends KeyedAction {
    public TimeOffsetAction(TimeOffsetActionType type, Object value) {
        super(type, value);
    }
}
