/*
 * Handles events for an EventPipeline. Kind 0 either queues each RideEvent in pending or posts it
 * to the TicketSink; other kinds pass an Optional's value, when present, to a SwitchConsumer.
 */
package app.dispatch8;

import app.ui.model.RideEvent;
import app.checkout.list.SwitchConsumer;
import app.function.TicketSink;
import lookup.TicketKey;

import java.util.Optional;

public final class EventConsumer implements z50.f_2 {
    public final EventPipeline owner;
    public final int kind;

    public EventConsumer(EventPipeline owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                RideEvent event = (RideEvent) obj;
                EventPipeline pipeline = this.owner;
                // A true ready flag sends the event to pending; only false posts it at once.
                if (pipeline.ready) {
                    pipeline.pending.add(event);
                } else {
                    TicketSink ticketSink = (TicketSink) pipeline.sink.get();
                    // The key takes the pipeline's session as it stands at this event, which may
                    // be null.
                    TicketKey key = new TicketKey(event, this.owner.session);
                    ticketSink.post(key);
                }
                return;
            }
            default: {
                ((Optional) obj).ifPresent(new SwitchConsumer(this.owner, 17));
                return;
            }
        }
    }
}
