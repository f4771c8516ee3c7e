package app.control;

/** Takes the dispatcher that its actions go to; null detaches it. */
public interface DispatcherAware<D> {

    void setDispatcher(D dispatcher);
}
