package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.ContactInfo;
import app.message.Money;
import app.message.Waypoint;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import fields.FieldAppender;
import java.io.IOException;
import java.util.ArrayList;

/**
 * What an order asks for (message id 221): its waypoints (field 2, the first is the pickup, the
 * last the final drop-off), the chosen vehicle, tariff and payment, the times, and the state the
 * client keeps beside it while the order is being made or tracked. Only the waypoints and the
 * payment methods travel on the wire here; other fields the reader skips.
 */
public final class OrderDetails implements ProtocolMessage {

    // Route
    public ArrayList waypoints;
    public ArrayList stops;
    public ArrayList extraStops;
    // How many intermediate stops the order has, as the confirm screen counts them.
    public long stopCount;
    // The order's reference and label, as the support mail's subject names the order.
    public Object reference;
    public Object label;
    public Address2 pickup;
    public Address2 destination;
    public Address2 meetingPoint;
    public ArrayList favoriteAddresses;
    public ArrayList recentAddresses;
    public ArrayList allowedAddresses;
    public Address2 requiredAddress;
    // The pickup's address, once it is known.
    public app.message.Address deliveryAddress;
    public Address2 driverId;

    // Times
    public long startTime;
    public long endTime;
    public String zoneId;
    public TimeWindow timeWindow;
    public long scheduledTime;
    public boolean scheduled;
    public Long lastTimestamp;
    public long elapsedTime;
    public Long orderDate;

    // What is asked for
    public VehicleType vehicleType;
    public LocationUpdateMode updateMode;
    public CostMode costMode;
    public Address2 tariffId;
    public Tariff selectedTariff;
    public Address2 serviceId;
    public ArrayList vehicleGroups;
    public ArrayList options;
    public ArrayList extras;
    public ArrayList services;
    public ArrayList requestedTags;
    public boolean checkOptions;
    public boolean requiresFeature;
    public int minimumLevel;
    public int passengers;
    public int passengerCount;
    public int childSeats;
    public int luggage;
    public ContactInfo contact;
    public String comment;
    public ArrayList notes;
    public int priority;
    public Range range;
    public OrderSettings settings;
    public ArrayList documents;
    public boolean corporate;
    public String costCenter;

    // Money
    public AccountType paymentType;
    public ArrayList paymentMethods;

    /** The payment methods the order may be paid with, as the trip screen reads them (its tips and coupon entries). */
    public final ArrayList getPaymentTypes() {
        return paymentMethods;
    }

    public final ArrayList getAllowedPaymentTypes() {
        return paymentMethods;
    }
    public ArrayList items;
    public ArrayList payments;
    public String promoCode;
    public Money price;
    public Money tips;
    // The bonus the passenger adds to the order, as chosen while the order is made.
    public Money bonusAmount;
    public Money fare;
    public double distance;
    public double total;

    // Client-side state
    public ArrayList events;
    public ArrayList driverList;
    public Object car;
    public Object order;
    public Object value;
    public String requestId;
    public String source;
    public int version;
    public boolean ready;

    public OrderDetails() {
        super();
    }

    /** The time of the last event that moved the order, or 0 when none did. */
    public final long getTimestamp() {
        return lastTimestamp == null ? 0L : lastTimestamp;
    }

    public final int waypointCount() {
        return waypoints == null ? 0 : waypoints.size();
    }

    public final Waypoint waypointAt(int index) {
        return (Waypoint) waypoints.get(index);
    }

    public final int getWaypointCount() {
        return waypointCount();
    }

    public final Waypoint getWaypoint(int index) {
        return waypointAt(index);
    }

    public final Waypoint waypoint(int index) {
        return waypointAt(index);
    }

    /** The stops of the trip are its waypoints. */
    public final int stopCount() {
        return waypointCount();
    }

    public final Waypoint stopAt(int index) {
        return waypointAt(index);
    }

    public final Waypoint stop(int index) {
        return waypointAt(index);
    }

    @Override
    public final int getId() {
        return 221;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("OrderDetails{");
        if (policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }
        FieldAppender appender = new FieldAppender(3, write, policy);
        appender.appendListField("waypoints", RedactedContent.redactListValues(this.waypoints), 2);
        appender.appendStringField(6, "comment", RedactedContent.redactString(1, this.promoCode));
        appender.appendField(8, "bonusAmount", RedactedContent.redactEntry(this.bonusAmount));
        write.append("}");
    }

    /**
     * Each field 2 appends one waypoint, each field 3 one payment method the order may be paid with; field 4 is the
     * order's payment type (its code), field 5 its pickup time, a scheduled order's, field 6 the passenger's comment
     * for the driver (promoCode, the order stream's state 3 that the pickup details save), each field 7 one taxi option
     * asked for (a FilterCategory's code), field 8 the bonus the passenger adds for the driver (bonusAmount), field 9
     * the picked tariff's vehicle type (its code), each field 10 one card the order is paid by (extras: the payment
     * screen's picked cards, written by their ids) (numbers chosen by this build); a list stays null until its first
     * one arrives.
     */
    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) {
        if (field == 3) {
            if (this.paymentMethods == null) {
                this.paymentMethods = new ArrayList();
            }
            this.paymentMethods.add(AccountType.fromValue(reader.readEnum()));
            return true;
        }
        if (field == 4) {
            this.paymentType = AccountType.fromCode(reader.readInt());
            return true;
        }
        if (field == 5) {
            this.startTime = reader.readInt64();
            return true;
        }
        if (field == 6) {
            this.promoCode = reader.readString();
            return true;
        }
        if (field == 8) {
            this.bonusAmount = (Money) reader.readMessage(registry);
            return true;
        }
        if (field == 9) {
            this.vehicleType = VehicleType.fromCode(reader.readEnum());
            return true;
        }
        if (field == 10) {
            if (this.extras == null) {
                this.extras = new ArrayList();
            }
            this.extras.add((Address2) reader.readMessage(registry));
            return true;
        }
        if (field == 7) {
            if (this.services == null) {
                this.services = new ArrayList();
            }
            this.services.add(FilterCategory.fromCode(reader.readEnum()));
            return true;
        }
        if (field != 2) {
            return false;
        }
        if (this.waypoints == null) {
            this.waypoints = new ArrayList();
        }
        this.waypoints.add((Waypoint) reader.readMessage(registry));
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        if (type != null && !type.equals(OrderDetails.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(OrderDetails.class), " does not extends ", String.valueOf(type)));
        }
        writer.writeEnum(1, 221);
        if (this.waypoints != null) {
            for (Waypoint waypoint : (ArrayList<Waypoint>) this.waypoints) {
                writer.writeGroup(2, includeTypes, includeTypes ? Waypoint.class : null, waypoint);
            }
        }
        if (this.paymentMethods != null) {
            // The order being made may hold its methods as PaymentMethod2 (TripSyncer copies them): only the
            // payment types travel.
            for (Object method : this.paymentMethods) {
                if (method instanceof PaymentMethod2 && ((PaymentMethod2) method).paymentMethodType != null) {
                    writer.writeEnum(3, ((PaymentMethod2) method).paymentMethodType.value);
                } else if (method instanceof AccountType) {
                    writer.writeEnum(3, ((AccountType) method).value);
                }
            }
        }
        if (this.paymentType != null) {
            writer.writeInt32(4, this.paymentType.code);
        }
        if (this.startTime > 0) {
            writer.writeInt64(5, this.startTime);
        }
        if (this.promoCode != null) {
            writer.writeString(6, this.promoCode);
        }
        if (this.services != null) {
            for (Object option : this.services) {
                writer.writeEnum(7, ((FilterCategory) option).code);
            }
        }
        if (this.bonusAmount != null) {
            writer.writeGroup(8, includeTypes, includeTypes ? Money.class : null, this.bonusAmount);
        }
        if (this.vehicleType != null) {
            writer.writeEnum(9, this.vehicleType.code);
        }
        if (this.extras != null) {
            for (Object card : this.extras) {
                // A picked stored card (payment.card.CardInfo) goes by its id, its ride's.
                Object id = card instanceof payment.card.CardInfo ? ((network.settings.Ride) ((payment.card.CardInfo) card).a).id : card;
                writer.writeGroup(10, includeTypes, includeTypes ? Address2.class : null, id);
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
