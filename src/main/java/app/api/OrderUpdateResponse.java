/*
 * Reads and writes the one-field reply 3483. mergeField accepts only tag 2 and reads it as a
 * boolean, writeTo emits the id and then updated, and toString formats through appendTo with
 * default options.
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
 * The server's answer to an order change (UpdateOrderPassengerRequest 305): whether the order was updated
 * (field 2). Its type id, 3483, is this build's own.
 */
public final class OrderUpdateResponse implements ProtocolMessage {
    public boolean updated;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 3483;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        // The options are ignored here, so the flag is always shown and there is no short form.
        tb.append("OrderUpdateResponse{updated=" + updated + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, int protoId) {
        if (protoId != 2) {
            return false;
        }
        updated = reader.readBool();
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean flat, Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(OrderUpdateResponse.class)) {
            throw new RuntimeException(OrderUpdateResponse.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 3483);
        // updated is written even when false, since a primitive has no unset state, and a reply
        // without tag 2 reads back as false.
        out.writeBool(2, updated);
    }

    @Override
    public String toString() {
        TextBuilder tb = new TextBuilder();
        appendTo(tb, PrintOptions.DEFAULT);
        return tb.toString();
    }
}
