package callbacks;
import functions.Consumer;

/**
 * A session's callback, by kind: 1 is the callback a user session's listener dispatcher hands its
 * events to, 10 the callback of the session controller. The callers show no more than that, so
 * it keeps the session it belongs to and the last value handed to it.
 */
public final class SessionCallback implements java.util.function.Consumer<Object> {
    public final Object session;
    public final int kind;
    public Object last;

    public SessionCallback(Object session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        last = value;
    }
}
