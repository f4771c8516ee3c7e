package app.message;

/** A stored message: its content, as it was received. */
public final class MessageRecord {
    public final Object content;

    public MessageRecord(Object content) {
        this.content = content;
    }
}
