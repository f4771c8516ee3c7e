/*
 * Forwards registry messages into an EventHub. Kind 0 pushes EnvelopeHolder objects to the hub's
 * subject, and any other kind pushes EventPayload objects to its listeners stream. Every call
 * returns Boolean.TRUE.
 */
package app.account.sync;

import java.util.function.Function;

import api.EnvelopeHolder;
import api.EventPayload;

public final class EventForwarder implements Function {
    public final int kind;
    public final EventHub hub;

    public EventForwarder(EventHub eventHub, int i) {
        this.kind = i;
        this.hub = eventHub;
    }

    @Override
    public final Object apply(Object obj) {
        // EventHub registers kind 1 for message 961 and kind 0 for message 1140.
        switch (this.kind) {
            case 0: {
                EnvelopeHolder envelopeHolder = (EnvelopeHolder) obj;
                this.hub.subject.onNext(envelopeHolder);
                break;
            }
            default: {
                EventPayload eventPayload = (EventPayload) obj;
                this.hub.listeners.onNext(eventPayload);
                break;
            }
        }
        return Boolean.TRUE;
    }
}
