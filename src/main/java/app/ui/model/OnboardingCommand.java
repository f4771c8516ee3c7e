package app.ui.model;

/**
 * The kinds of onboarding command a screen's presenter and view exchange.
 */
public enum OnboardingCommand {
    SET_ONBOARDING_INFO
}
