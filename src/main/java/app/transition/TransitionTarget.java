package app.transition;

/**
 * Marker for a screen view that a controller drives and that can be the target of a screen
 * transition.
 */
public interface TransitionTarget extends ControllerView {
}
