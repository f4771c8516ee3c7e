/*
 * Holds one nested message of any class next to an Address2 and moves the pair through the same
 * read, write and print steps as the other messages here. mergeField fills messageId and message
 * by field number. writeTo sends the type id and then both fields. appendTo prints both through
 * RedactedContent.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Message with type id 684 that pairs an Address2 with a message of any ProtocolMessage type.
 * Both fields are required by isInitialized and writeTo.
 */
public final class IdentifiedMessageEntry implements ProtocolMessage {
    public IdentifiedMessageEntry() {}

    @Override
    public boolean isInitialized() {
        // Both fields must be non-null, which matches the two RequiredFieldException checks in
        // writeTo.
        return messageId != null && message != null;
    }

    @Override
    public int getId() {
        return 684;
    }

    @Override
    public void appendTo(TextBuilder writer, PrintOptions options) {
        writer.write("IdentifiedMessageEntry{");
        if (options.isSummary()) {
            writer.write("..}");
            return;
        }
        FieldAppender appender = new FieldAppender(3, writer, options);
        // messageId goes through hashValue, while message, whose class is not fixed, goes through
        // redactEntry.
        appender.appendField(1, "messageId*", RedactedContent.hashValue(messageId, 1));
        appender.appendField(2, "message*", RedactedContent.redactEntry(message));
        writer.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter view, int fieldNum) {
        switch (fieldNum) {
            case 1:
                messageId = (Address2) reader.readMessage(view);
                return true;
            case 2:
                // There is no cast here, so whatever message class the reader produces is kept.
                message = reader.readMessage(view);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter adapter, boolean inline, Class baseClass) throws IOException {
        if (baseClass != null && !baseClass.equals(IdentifiedMessageEntry.class)) {
            throw new RuntimeException(IdentifiedMessageEntry.class + " does not extends " + baseClass);
        }
        adapter.writeEnum(1, 684);
        if (baseClass != null && baseClass.equals(IdentifiedMessageEntry.class)) baseClass = null;
        if (baseClass != null) return;
        // messageId is checked and written before message is checked, so a missing message throws
        // after the type id and messageId have already been written.
        if (messageId == null)
            throw new RequiredFieldException("IdentifiedMessageEntry", "messageId");
        adapter.writeGroup(1, inline, inline ? Address2.class : null, messageId);
        if (message == null) throw new RequiredFieldException("IdentifiedMessageEntry", "message");
        // The declared class is always null for message, even when inline is true, since the field
        // may hold any ProtocolMessage class.
        adapter.writeGroup(2, inline, null, message);
    }

    public String toString() {
        TextBuilder writer = new TextBuilder();
        appendTo(writer, PrintOptions.DEFAULT);
        return writer.toString();
    }

    public Address2 messageId;
    public ProtocolMessage message;
}
