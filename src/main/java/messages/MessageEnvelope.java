package messages;

/** A chat message as it arrives: its payload, whose type code says whether it can be displayed. */
public final class MessageEnvelope {
    private final Payload payload;

    public MessageEnvelope(Payload payload) {
        this.payload = payload;
    }

    public Payload payload() {
        return payload;
    }

    /** The content of a message; type is its raw type code. */
    public interface Payload {
        int type();
    }
}
