package handles;

/** A running job that can be cancelled; the cause may be null. */
public interface DisposableHandle {
    void cancel(Throwable cause);
}
