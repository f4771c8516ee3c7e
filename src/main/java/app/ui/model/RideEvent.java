package app.ui.model;

/**
 * UiEvent subtype; kind and value pass unchanged to UiEvent.
 */
public final class RideEvent extends events.UiEvent {
    // The chat-message side that lookup.TicketKey reads: the message's ref, text and addresses.
    public app.message.EntityRef ref;
    public String label;
    public app.message.Address2 primary;
    public app.message.Address2 secondary;
    public app.message.Address2 home;

    public RideEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
