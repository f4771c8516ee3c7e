package messages;
import app.protocol.ProtocolMessage;

/** One row of a message list: the message it shows, and its content as the list's selectors read it. */
public final class MessageItem {
    /** A message: when it was sent (null when unknown), whether this user sent it, and its text. */
    public static final class ProtocolMessage {
        public final Long sentAt;
        public final boolean outgoing;
        public final String text;

        public ProtocolMessage(Long sentAt, boolean outgoing, String text) {
            this.sentAt = sentAt;
            this.outgoing = outgoing;
            this.text = text;
        }
    }

    public final ProtocolMessage message;
    public final Object content;

    public MessageItem(ProtocolMessage message) {
        this(message, message != null ? message.text : null);
    }

    public MessageItem(ProtocolMessage message, Object content) {
        this.message = message;
        this.content = content;
    }
}
