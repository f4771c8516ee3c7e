package app.transport;

/** A connection step that can be started and cancelled; to restart it, it is cancelled and started again. */
public interface ConnectionAction {
    void start();

    void cancel();
}
