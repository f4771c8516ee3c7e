package app.events;

import action.ActionPayload;

/**
 * A view event carrying a service action and its value.
 */
public final class ServiceMessage extends ActionPayload {
    public ServiceMessage(Enum type, Object data) {
        super(type, data);
    }
}
