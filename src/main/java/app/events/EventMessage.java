package app.events;

/**
 * A view event of the 3-D Secure page: the action and its value.
 */
public final class EventMessage extends app.actions.ThreeDsEvent {
    public EventMessage(Enum type, Object data) {
        super(type, data);
    }
}
