package binding;

/** Fills a bound view with a bound state (a list's section header row with its header, for example). */
public interface Dispatcher {
    void bind(Object state, Object view);
}
