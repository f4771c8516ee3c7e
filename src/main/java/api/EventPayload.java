/*
 * Decodes and encodes message 961 directly into the fields it inherits from GatewayUpdate, so the
 * same object can be handed on as that update. mergeField fills merchant, label, details and
 * provider from tags 2 to 5. writeTo writes the type id and then those fields in the same order,
 * skipping any that are null. isInitialized requires only merchant.
 */
package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.message.Money;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * An event the server pushes to the app's event listeners (message 961): a wallet's update, read
 * by the wallet cache as a GatewayUpdate (DispatchRunnable 22's fields). Its fields are numbered
 * in order from 2 by this build: merchant (the wallet), label, details (its balances), provider.
 */
public class EventPayload extends GatewayUpdate implements ProtocolMessage {

    @Override
    public int getId() {
        return 961;
    }

    @Override
    public boolean isInitialized() {
        // Label, details and provider may be absent; a message without tag 2 reports false.
        return merchant != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("EventPayload{");
        // In short form only the class name and '..' are printed.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("merchant=" + merchant + ", label=" + label + ", details=" + details + ", provider=" + provider + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                merchant = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                label = reader.readString();
                return true;
            case 4:
                // details is made on the first tag-4 balance and appended to afterwards, so two
                // tag-4 entries give a two-element list. With none it stays null, and writeTo then
                // writes no tag 4.
                if (details == null) {
                    details = new ArrayList();
                }
                details.add((Money) reader.readMessage(registry));
                return true;
            case 5:
                // A later tag 5 in the same message replaces the provider read earlier; the same
                // holds for tags 2 and 3.
                provider = (Address2) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A non-null selfClass must be exactly EventPayload, or nothing is written.
        if (selfClass != null && !selfClass.equals(EventPayload.class)) {
            throw new RuntimeException(EventPayload.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 961);
        if (merchant != null) {
            out.writeGroup(2, protect, protect ? Address2.class : null, merchant);
        }
        if (label != null) {
            out.writeString(3, label);
        }
        if (details != null) {
            for (Object balance : details) {
                // Each balance goes out as its own tag-4 group, with Money as the element class
                // only when protect is true.
                out.writeGroup(4, protect, protect ? Money.class : null, balance);
            }
        }
        if (provider != null) {
            out.writeGroup(5, protect, protect ? Address2.class : null, provider);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
