package app.ui.model;

/**
 * UiEvent subtype; kind and value pass unchanged to UiEvent.
 */
public final class RideEvent extends events.UiEvent implements app.protocol.ProtocolMessage {
    // The chat-message side that lookup.TicketKey reads: the message's ref, text and addresses.
    public app.message.EntityRef ref;
    public String label;
    public app.message.Address2 primary;
    public app.message.Address2 secondary;
    public app.message.Address2 home;

    public RideEvent(Enum kind, Object value) {
        super(kind, value);
    }

    /*
     * As the server's OrderChatMessage (799), one message of an order's chat: ref (field 2, its id: the time it
     * was sent, in milliseconds), primary (3, the chat), secondary (4, the recipient), label (5, the text) and
     * home (6, its author). Fields 2-4 and 6 were chosen by this build; the text's 5 is the first commit's.
     */

    /** An empty chat message, for the reader to fill. */
    public RideEvent() {
        super(null, null);
    }

    @Override
    public int getId() {
        return 799;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(app.text.TextBuilder sb, app.format.PrintOptions options) {
        sb.append("OrderChatMessage{ref=" + ref + ", chat=" + primary + ", to=" + secondary
                + ", text=" + (label == null ? "null" : "***") + ", from=" + home + "}");
    }

    @Override
    public boolean mergeField(app.protocol.MessageReader reader, app.ui.BaseViewPresenter registry, int fieldNumber)
            throws java.io.IOException {
        switch (fieldNumber) {
            case 2:
                ref = (app.message.EntityRef) reader.readMessage(registry);
                return true;
            case 3:
                primary = (app.message.Address2) reader.readMessage(registry);
                return true;
            case 4:
                secondary = (app.message.Address2) reader.readMessage(registry);
                return true;
            case 5:
                label = reader.readString();
                return true;
            case 6:
                home = (app.message.Address2) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(app.dispatch6.DelegatingAdapter out, boolean protect, Class selfClass) throws java.io.IOException {
        if (selfClass != null && !selfClass.equals(RideEvent.class)) {
            throw new RuntimeException(RideEvent.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 799);
        if (ref != null) {
            out.writeGroup(2, protect, protect ? app.message.EntityRef.class : null, ref);
        }
        if (primary != null) {
            out.writeGroup(3, protect, protect ? app.message.Address2.class : null, primary);
        }
        if (secondary != null) {
            out.writeGroup(4, protect, protect ? app.message.Address2.class : null, secondary);
        }
        if (label != null) {
            out.writeString(5, label);
        }
        if (home != null) {
            out.writeGroup(6, protect, protect ? app.message.Address2.class : null, home);
        }
    }
}
