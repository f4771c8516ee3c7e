package app.profile;

/** The state the personal-data consent screen is opened with; the presenter keeps it as given. */
public final class State4 {
}
