package app.api;
import api.FailureInfo;

import api.CouponInfo;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.OrderFees;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import fields.FieldAppender;
import java.io.IOException;

/**
 * One order as the server keeps it (message id 222): its id (field 2), what was asked for
 * (field 3, OrderDetails), and beside it the trip state, history, tariff, estimation, summary, fees,
 * coupon, chat and pickup address the client reads. The id, the details, the state (field 4), the
 * summary (field 5) and the history (field 6; numbers chosen by this build) travel here, and whether the
 * passenger may tip (field 8, the trip screen's settings) and the tip set on the order (field 9, in percent
 * of its price, as UpdateOrderPassengerRequest 305 sends it; both chosen by this build), and the tariffs offered for it
 * (field 10, one each, chosen by this build), the order's own tariff (field 11) and the applied coupon's id
 * (field 12; both chosen by this build); other fields the reader skips.
 */
public final class OrderInfo implements ProtocolMessage {
    public Address2 id;
    public OrderDetails details;
    public TripState state;
    public OrderHistory history;
    public Tariff tariff;
    /** The tariffs offered for the order, whose fares are loaded when the order arrives; null when none came. */
    public TariffList tariffList;
    public Estimation estimation;
    public TripSummary summary;
    public OrderFees fees;
    public CouponInfo coupon;
    public Address2 chatId;
    public Address2 address;
    /** Who the order is for (id and name), as the preorder screen reads it; null when not known. */
    public OrderPerson person;
    /** What goes after the person's name on the preorder screen's passenger line; null when none. */
    public Object option;
    /** Whether the order's details are shown beside its note. */
    public boolean showDetails;
    // Read by the trip screen: only its tipsEnabled travels (field 8; see TripScreenSettings).
    public TripScreenSettings settings;
    /** The tip set on the order, in percent of its price; 0 without one. */
    public double tips;
    public TripScreenSettings.PreviousOrder previousOrder;
    /** The id of the coupon applied to the order (field 12, chosen by this build); null without one. */
    public Address2 couponId;

    public OrderInfo() {
        super();
    }

    /** The order's route: its details message (waypoints, payment types). */
    public final OrderDetails getRoute() {
        return details;
    }

    /** Chat with the driver is open for the order once the order has a chat. */
    public final boolean getChatEnabled() {
        return chatId != null;
    }

    @Override
    public final int getId() {
        return 222;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("OrderInfo{");
        if (policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }
        FieldAppender appender = new FieldAppender(3, write, policy);
        appender.appendField(2, "orderId", RedactedContent.redactEntry(this.id));
        appender.appendField(3, "orderDetails", RedactedContent.redactEntry(this.details));
        write.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) {
        switch (field) {
            case 2:
                this.id = (Address2) reader.readMessage(registry);
                // The cancel screen names the order by its id under this name.
                this.address = this.id;
                return true;
            case 3:
                this.details = (OrderDetails) reader.readMessage(registry);
                return true;
            case 4:
                this.state = TripState.fromValue(reader.readInt32());
                return true;
            case 5:
                this.summary = (TripSummary) reader.readMessage(registry);
                return true;
            case 6:
                this.history = (OrderHistory) reader.readMessage(registry);
                return true;
            case 7:
                // The order's chat with its driver (field 7 chosen by this build).
                this.chatId = (Address2) reader.readMessage(registry);
                return true;
            case 8:
                this.settings = new TripScreenSettings();
                this.settings.tipsEnabled = reader.readBool();
                return true;
            case 9:
                this.tips = reader.readDouble();
                return true;
            case 10:
                // Each field 10 is one tariff offered for the order (number chosen by this build).
                if (this.tariffList == null) {
                    this.tariffList = new TariffList();
                    this.tariffList.items = new java.util.ArrayList();
                }
                this.tariffList.items.add(reader.readMessage(registry));
                return true;
            case 11:
                // The order's own tariff (number chosen by this build).
                this.tariff = (Tariff) reader.readMessage(registry);
                return true;
            case 12:
                this.couponId = (Address2) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        if (type != null && !type.equals(OrderInfo.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(OrderInfo.class), " does not extends ", String.valueOf(type)));
        }
        writer.writeEnum(1, 222);
        if (this.id != null) {
            writer.writeGroup(2, includeTypes, includeTypes ? Address2.class : null, this.id);
        }
        if (this.details != null) {
            writer.writeGroup(3, includeTypes, includeTypes ? OrderDetails.class : null, this.details);
        }
        if (this.state != null) {
            writer.writeInt32(4, this.state.value);
        }
        if (this.summary != null) {
            writer.writeGroup(5, includeTypes, includeTypes ? TripSummary.class : null, this.summary);
        }
        if (this.history != null) {
            writer.writeGroup(6, includeTypes, includeTypes ? OrderHistory.class : null, this.history);
        }
        if (this.chatId != null) {
            writer.writeGroup(7, includeTypes, includeTypes ? Address2.class : null, this.chatId);
        }
        if (this.settings != null) {
            writer.writeBool(8, this.settings.tipsEnabled);
        }
        if (this.tips != 0.0d) {
            writer.writeDouble(9, this.tips);
        }
        if (this.tariffList != null && this.tariffList.items != null) {
            for (Object tariff : this.tariffList.items) {
                writer.writeGroup(10, includeTypes, includeTypes ? Tariff.class : null, tariff);
            }
        }
        if (this.tariff != null) {
            writer.writeGroup(11, includeTypes, includeTypes ? Tariff.class : null, this.tariff);
        }
        if (this.couponId != null) {
            writer.writeGroup(12, includeTypes, includeTypes ? Address2.class : null, this.couponId);
        }
    }

    @Override
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
