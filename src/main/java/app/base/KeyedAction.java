package app.base;

import action.ActionPayload;

/** A screen action: what happened (type) and its value, if any. */
public abstract class KeyedAction extends ActionPayload {
    protected KeyedAction(Enum type, Object value) {
        super(type, value);
    }
}
