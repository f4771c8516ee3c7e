package app.results;

import action.ActionPayload;

/** A view event: what was chosen (its type) and the chosen value. */
public final class ActionResult extends ActionPayload {
    public ActionResult(Enum type, Object value) {
        super(type, value);
    }
}
