package screenevents;

import action.ActionPayload;

/**
 * A view event of the order chat screen: the action and its value.
 */
public final class ChatEvent extends ActionPayload {
    public ChatEvent(Enum type, Object data) {
        super(type, data);
    }
}
