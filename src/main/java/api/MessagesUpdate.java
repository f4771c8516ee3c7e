/*
 * Carries a wallet address and its list of transaction records between reader and writer.
 * mergeField builds the list with one record per field 3 occurrence, writeTo replays it in the
 * same order, and appendTo prints a field-by-field view that toString reuses with default options.
 */
package api;

import app.api.TransactionRecord;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's push (963) of a wallet's new transactions, the answer to a CounterRequest (3190): the wallet
 * (field 2) and its transactions made since the asked time (field 3, repeated TransactionRecord 3001); messages may
 * be missing. Its fields were chosen by this build.
 */
public class MessagesUpdate implements ProtocolMessage {
    public Address2 orderId;
    /**
     * Stays null until the first field 3 is read, and writeTo treats null as no records.
     */
    public List messages;

    @Override
    public int getId() {
        return 963;
    }

    @Override
    public boolean isInitialized() {
        return orderId != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("MessagesUpdate{");
        // Collapsed options print only "MessagesUpdate{..}" and skip every field.
        if (options.isCollapsed()) {
            sb.append("..}");
            return;
        }
        FieldAppender printer = new FieldAppender(3, sb, options);
        // The star marks the field that isInitialized requires.
        printer.appendMessage(2, "orderId*", orderId);
        printer.appendListField("messages", messages, 3);
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                orderId = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                // Field 3 repeats: the list is made on first use and each occurrence appends one
                // record, so three tags yield a list of size three in wire order.
                if (messages == null) {
                    messages = new ArrayList();
                }
                messages.add(reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class<?> selfClass) throws IOException {
        // A null selfClass skips the check; any class other than MessagesUpdate throws before
        // anything is written.
        if (selfClass != null && !selfClass.equals(MessagesUpdate.class)) {
            throw new RuntimeException(getClass() + " does not extends " + selfClass);
        }
        out.writeEnum(1, 963);
        out.writeGroup(2, protect, protect ? Address2.class : null, orderId);
        // Each record is cast to ProtocolMessage, so a list element of another type fails with
        // ClassCastException partway through the write.
        for (Object record : messages == null ? List.of() : messages) {
            out.writeGroup(3, protect, protect ? TransactionRecord.class : null, (ProtocolMessage) record);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
