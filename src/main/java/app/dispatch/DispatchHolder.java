package app.dispatch;

/** Something events are handed to, one at a time, for it to pass on to its handlers. */
public interface DispatchHolder {
    void dispatch(Object event);
}
