package base;

/** A presenter that takes events (such as payment events) to show on its screen. */
public interface EventPresenter {
    void dispatch(Object event);
}
