package app.session;

/** Asks the main screen to load its data again. */
public final class RefreshEvent {
}
