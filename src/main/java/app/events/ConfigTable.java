package app.events;

import action.ActionPayload;

/**
 * A view event carrying a table action and its value.
 */
public final class ConfigTable extends ActionPayload {
    public ConfigTable(Enum type, Object data) {
        super(type, data);
    }
}
