package app.events;

/** The actions of the user screen's events (CurrentUser); no screen of this version sends one. */
public enum UserAction {
}
