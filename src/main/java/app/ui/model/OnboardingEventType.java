package app.ui.model;

/**
 * The kinds of onboarding event type. Screens dispatch on the ordinal; the code names no constant, so
 * none are declared here.
 */
public enum OnboardingEventType {
}
