package app.events;

import action.ActionPayload;

/**
 * Config event: a kind (an enum constant) and the value that goes with it.
 */
public final class ConfigStore extends ActionPayload {
    public ConfigStore(Enum type, Object data) {
        super(type, data);
    }
}
