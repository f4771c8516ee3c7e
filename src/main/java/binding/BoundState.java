package binding;

/** The state a Dispatcher binds into a BoundView (a screen mode, for example). */
public interface BoundState {
}
