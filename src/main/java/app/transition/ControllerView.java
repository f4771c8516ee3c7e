package app.transition;

/** A screen view that a Controller binds to while the screen is shown. */
public interface ControllerView {
}
