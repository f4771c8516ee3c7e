package app.ui.model;

/**
 * The kinds of onboarding topic a screen's presenter and view exchange.
 */
public enum OnboardingTopic {
    SAFETY
}
