/*
 * Models a message with no fields whose whole wire form is its type id, 918, in field 1. getId and
 * writeTo use the same number, mergeField takes no field, and toString prints through appendTo
 * with PrintOptions.DEFAULT.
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
 * Message 918, a raw server event that the session hands on to its raw message stream as it is;
 * no caller reads a field of it.
 */
public final class MessageEvent implements ProtocolMessage {

    @Override
    public int getId() {
        return 918;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("MessageEvent{");
        // Short mode prints "MessageEvent{..}" and otherwise "MessageEvent{}"; with no fields the
        // two differ only in the dots.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips this check, and any class other than exactly MessageEvent throws
        // before anything is written.
        if (selfClass != null && !selfClass.equals(MessageEvent.class)) {
            throw new RuntimeException(MessageEvent.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 918);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
