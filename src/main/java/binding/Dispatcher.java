package binding;

/** Fills a bound view with a bound state. */
public interface Dispatcher {
    void bind(BoundState state, BoundView view);
}
