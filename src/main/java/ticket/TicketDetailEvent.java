package ticket;

import action.ActionPayload;

/**
 * Ticket detail screen event: a TicketDetailEventType and the value that goes with it.
 */
public final class TicketDetailEvent extends ActionPayload {
    public TicketDetailEvent(TicketDetailEventType type, Object data) {
        super(type, data);
    }
}
