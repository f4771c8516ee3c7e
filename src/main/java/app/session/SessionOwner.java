package app.session;

/** The owner of a session callback, which the callback is released for. */
public interface SessionOwner {
}
