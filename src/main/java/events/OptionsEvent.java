package events;

import action.ActionPayload;

/**
 * A main screen command about the order options: the action and the option items.
 */
public final class OptionsEvent extends ActionPayload {
    public OptionsEvent(Enum type, Object data) {
        super(type, data);
    }
}
