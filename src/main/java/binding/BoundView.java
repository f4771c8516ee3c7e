package binding;

/** A view that a Dispatcher fills from a BoundState (a screen's mode view, for example). */
public interface BoundView {
}
