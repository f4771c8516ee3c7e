package input;

import action.ActionPayload;

/**
 * A top-up screen event: a top-up action (an enum constant) and the value that goes with it.
 */
public final class TopUpEvent extends ActionPayload {
    public TopUpEvent(Enum type, Object data) {
        super(type, data);
    }
}
