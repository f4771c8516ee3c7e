/*
 * Carries the passenger order message 304 in both directions. mergeField is called once per
 * incoming field number and stores each nested message it reads through the registry. writeTo
 * emits the type id as field 1, then each non-null nested message as a group. appendTo and
 * toString give a log line that shows only the order. Fields stay null until their number arrives,
 * and a field seen twice keeps the later value.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import fields.FieldAppender;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The passenger's order as the server pushes it (UpdateOrderPassengerMessage, id 304): the order
 * itself (field 2) and, beside it, the driver's session (field 4), the company, the vehicles and the Apple
 * Pay setup. Also sent to ask for one order by its id (field 5) or, for the cancel screen's reasons, by
 * its address (field 6), and the order's company (field 7; these numbers chosen by this build).
 */
public final class OrderRequest implements ProtocolMessage {
    public OrderInfo order;
    public Address2 orderId;
    public Address2 address;
    public DriverSession driverSession;
    public Company company;
    public ArrayList vehicles;
    public ApplePayConfig applePay;
    public Object data;

    public OrderRequest() {
        super();
    }

    @Override
    public final int getId() {
        return 304;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("UpdateOrderPassengerMessage{");
        // When the options report the print depth as exceeded, the braces are closed with a
        // placeholder, so nested printing stops here.
        if (policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }
        // Only the order at tag 2 is printed, after passing through RedactedContent.redactEntry,
        // so the driver session, ids and company never appear in this text.
        new FieldAppender(3, write, policy).appendField(2, "order", RedactedContent.redactEntry(this.order));
        write.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) {
        if (field == 4) {
            this.driverSession = (DriverSession) reader.readMessage(registry);
            return true;
        }
        // Fields 5 and 6 share one Address2 read and differ only in which field keeps the result:
        // 5 sets orderId and 6 sets address.
        if (field == 5 || field == 6) {
            Address2 id = (Address2) reader.readMessage(registry);
            if (field == 5) {
                this.orderId = id;
            } else {
                this.address = id;
            }
            return true;
        }
        if (field == 7) {
            this.company = (Company) reader.readMessage(registry);
            return true;
        }
        // Any number other than 2, 4, 5, 6 or 7 returns false so the caller can handle or skip it,
        // and the order at 2 is read last by fall-through.
        if (field != 2) {
            return false;
        }
        this.order = (OrderInfo) reader.readMessage(registry);
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        // A null type or this exact class is accepted, and any other class throws before anything
        // is written.
        if (type != null && !type.equals(OrderRequest.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(OrderRequest.class), " does not extends ", String.valueOf(type)));
        }
        // Field 1 always carries the type id 304, followed by each nested message that is set, in
        // tag order 2, 4, 5, 6, 7. With includeTypes, each group is written with its declared
        // class.
        writer.writeEnum(1, 304);
        if (this.order != null) {
            writer.writeGroup(2, includeTypes, includeTypes ? OrderInfo.class : null, this.order);
        }
        if (this.driverSession != null) {
            writer.writeGroup(4, includeTypes, includeTypes ? DriverSession.class : null, this.driverSession);
        }
        if (this.orderId != null) {
            writer.writeGroup(5, includeTypes, includeTypes ? Address2.class : null, this.orderId);
        }
        if (this.address != null) {
            writer.writeGroup(6, includeTypes, includeTypes ? Address2.class : null, this.address);
        }
        if (this.company != null) {
            writer.writeGroup(7, includeTypes, includeTypes ? Company.class : null, this.company);
        }
    }

    @Override
    public final String toString() {
        // Uses the default options, so the text matches what appendTo writes for an ordinary log
        // line.
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
