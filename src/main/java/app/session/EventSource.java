package app.session;

/** The module that provides the session's change source. */
public interface EventSource {
}
