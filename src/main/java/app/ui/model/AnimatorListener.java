package app.ui.model;

import action.ActionPayload;

/**
 * Animator listener: a kind (an enum constant) and the value that goes with it.
 */
public final class AnimatorListener extends ActionPayload {
    public AnimatorListener(Enum type, Object data) {
        super(type, data);
    }
}
