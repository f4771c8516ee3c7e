package app.event;

import app.transport.ConnectionListenerAdapter;
import functions.Consumer;

/**
 * Tells a connection listener that the communication client was suspended or resumed.
 */
public final class SuspendEvent implements Consumer<Object> {
    public final int kind;
    public final boolean suspended;

    public SuspendEvent(int kind, boolean suspended) {
        this.kind = kind;
        this.suspended = suspended;
    }

    @Override
    public void accept(Object listener) {
        ((ConnectionListenerAdapter) listener).onSuspendChanged(suspended);
    }
}
