package session;

/**
 * Common type of the view contracts that a session's controller talks to; it adds no members.
 */
public interface SessionCallback {
}
