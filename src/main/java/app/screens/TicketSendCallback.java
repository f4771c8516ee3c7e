package app.screens;

import java.util.function.Consumer;

import app.callbacks.ValidationService;
import lookup.TicketKey;

/**
 * The outcome of sending one chat message, by kind: 0 (the send succeeded) marks its ticket
 * SUCCESS (state 1), 1 (the send failed) marks it FAILURE (state 2). The ticket was SENDING (3)
 * until then.
 */
public final class TicketSendCallback implements Consumer<Object> {
    public final ValidationService chatState;
    public final TicketKey ticket;
    public final int kind;

    public TicketSendCallback(ValidationService chatState, TicketKey ticket, int kind) {
        this.chatState = chatState;
        this.ticket = ticket;
        this.kind = kind;
    }

    @Override
    public void accept(Object outcome) {
        ticket.state = kind == 0 ? 1 : 2;
    }
}
