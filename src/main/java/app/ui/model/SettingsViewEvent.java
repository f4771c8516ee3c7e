package app.ui.model;

import action.ActionPayload;

/**
 * Settings view event: a kind (an enum constant) and the value that goes with it.
 */
public final class SettingsViewEvent extends ActionPayload {
    public SettingsViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
