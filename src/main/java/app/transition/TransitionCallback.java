package app.transition;

/** A view told which transition to play when its screen closes. */
public interface TransitionCallback {
    void setTransition(TransitionType transition);
}
