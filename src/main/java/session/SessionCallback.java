package session;

/**
 * Common type of the view contracts that a session's controller talks to; it adds no members. A
 * screen of this type is its controller's view while resumed (ActivityPresenter).
 */
public interface SessionCallback extends app.transition.ControllerView {
}
