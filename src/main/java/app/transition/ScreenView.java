package app.transition;

/** The view side of a screen, as made by a controller's createView. */
public interface ScreenView {
}
