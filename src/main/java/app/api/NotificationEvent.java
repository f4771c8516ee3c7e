/*
 * Models a notification event with no fields whose wire form is only its type id, 3149, in field
 * 1. getId and writeTo use the same number, mergeField takes no field, and toString prints through
 * appendTo with default options.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A server notification event, handed on as it is to the notification stream.
 * Its type id, 3149, is this build's own.
 */
public final class NotificationEvent implements ProtocolMessage {

    @Override
    public int getId() {
        return 3149;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("NotificationEvent{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Returns false for every field number, including 1, so nothing read is stored here.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips the check; any class other than exactly NotificationEvent throws
        // before the id is written.
        if (selfClass != null && !selfClass.equals(NotificationEvent.class)) {
            throw new RuntimeException(NotificationEvent.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3149);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
