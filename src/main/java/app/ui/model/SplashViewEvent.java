package app.ui.model;

import action.ActionPayload;

/**
 * Splash view event: a kind (an enum constant) and the value that goes with it.
 */
public final class SplashViewEvent extends ActionPayload {
    public SplashViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
