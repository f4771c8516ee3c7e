package app.ui.model;

import action.ActionPayload;

/**
 * Onboarding event: a kind (an enum constant) and the value that goes with it.
 */
public final class OnboardingEvent extends ActionPayload {
    public OnboardingEvent(Enum type, Object data) {
        super(type, data);
    }
}
