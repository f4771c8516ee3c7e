package app.action;

import app.chain.ChainStep;
import app.controller.Controller;
import app.functions.Observer;
import app.transport.ConnectionListenerAdapter;
import app.transport.ManagedConnection;
import functions.Consumer;
import java.util.Optional;

/**
 * A Consumer whose action kind picks:
 * 0: skips the start-up step it is given;
 * 1: hands the value to the target consumer;
 * 9, 15: parameters of an analytics event (these events have none);
 * 11, 12, 13: the web page reports that its request (3-D Secure, delivery, onboarding) is done,
 *     so the screen's controller finishes;
 * 20: tells a preference subject that its value is gone (an empty Optional);
 * 23: closes a pending connection attempt;
 * 25, 26, 27: tells a connection listener that the client stops, starts or has started;
 * 28, 29: tells a connection listener that all connections closed or that communication is lost.
 * No action is known for kinds 4, 5 and 21; they do nothing.
 */
public final class EventDispatcher implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public EventDispatcher(int kind) {
        this(null, kind);
    }

    public EventDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                ((ChainStep) value).skip();
                return;
            case 1:
                ((java.util.function.Consumer) target).accept(value);
                return;
            case 11:
            case 12:
            case 13:
                ((Controller) value).finish2();
                return;
            case 20:
                ((Observer) value).onNext(Optional.empty());
                return;
            case 23:
                ((ManagedConnection) value).close();
                return;
            case 25:
                ((ConnectionListenerAdapter) value).onStop();
                return;
            case 26:
                ((ConnectionListenerAdapter) value).onStart();
                return;
            case 27:
                ((ConnectionListenerAdapter) value).onReady();
                return;
            case 28:
                ((ConnectionListenerAdapter) value).onAllConnectionsClosed();
                return;
            case 29:
                ((ConnectionListenerAdapter) value).onCommunicationLost();
                return;
            default:
                // 4, 5, 9, 15 and 21.
        }
    }
}
