/*
 * Carries one required ApiPaymentAccount as a nested message in field 2. mergeField reads it
 * through the registry, and isInitialized reports false until it is set. writeTo throws
 * RequiredFieldException rather than send the message without it.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A server event that carries one payment account; the account stores turn it into a list entry.
 * Its type id, 3147, is this build's own.
 */
public final class ResponseEvent implements ProtocolMessage {
    public ApiPaymentAccount value;

    @Override
    public int getId() {
        return 3147;
    }

    @Override
    public boolean isInitialized() {
        return value != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ResponseEvent{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The asterisk marks the required field; the account prints through its own toString.
        sb.append("value*=" + value + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Field 1 and any unknown numbers return false.
        switch (fieldNumber) {
            case 2:
                // A later field 2 replaces the account that was read before.
                value = (ApiPaymentAccount) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ResponseEvent.class)) {
            throw new RuntimeException(ResponseEvent.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3147);
        // This check runs after the type id has already been written to out.
        if (value == null) {
            throw new RequiredFieldException("ResponseEvent", "value");
        }
        // The declared class is passed along only when protect is set.
        out.writeGroup(2, protect, protect ? ApiPaymentAccount.class : null, value);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
