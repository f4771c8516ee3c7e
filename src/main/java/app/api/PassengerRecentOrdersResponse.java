/*
 * Lists a passenger's recent orders under message id 283. Each field-2 occurrence read by
 * mergeField appends one OrderRequest, writeTo writes the id followed by one group per order, and
 * appendTo prints the list redacted.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Message with id 283 holding a repeated list of orders (UpdateOrderPassengerMessage, OrderRequest 304) in field 2. Nothing is required, so
 * isInitialized is always true.
 */
public final class PassengerRecentOrdersResponse implements ProtocolMessage {

    /**
     * Raw list of OrderRequest values; null until the first order is read.
     */
    public ArrayList orders;

    public PassengerRecentOrdersResponse() {
        super();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 283;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("PassengerRecentOrdersResponse{");
        if(policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }

        new FieldAppender(3, write, policy).appendListField("orders", RedactedContent.redactListValues(this.orders), 2);
        write.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) {
        if(field != 2) {
            return false;
        }

        // Created on first use, so a response without orders keeps orders null.
        if(this.orders == null) {
            this.orders = new ArrayList<>();
        }

        // The registry's message is cast to OrderRequest; any other class raises
        // ClassCastException.
        this.orders.add((OrderRequest) reader.readMessage(registry));
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        if(type != null && !type.equals(PassengerRecentOrdersResponse.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(PassengerRecentOrdersResponse.class), " does not extends ", String.valueOf(type)));
        }

        writer.writeEnum(1, 283);
        // With type already null or this class, the orders are always written.
        if((type != null && type.equals(PassengerRecentOrdersResponse.class) ? null : type) == null) {
            // A null list and an empty list both produce just the id.
            if(this.orders != null) {
                // Orders are written in list position, and reading appends them back in that same
                // order.
                for(OrderRequest order : (ArrayList<OrderRequest>) this.orders) {
                    writer.writeGroup(2, includeTypes, includeTypes ? OrderRequest.class : null, order);
                }
            }
        }
    }

    @Override
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
