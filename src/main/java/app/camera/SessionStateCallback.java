package app.camera;

/**
 * The base of the capture session's state callbacks: the session's own callback and the lists that
 * hand each state change on to several callbacks.
 */
public abstract class SessionStateCallback {
}
