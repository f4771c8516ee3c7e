package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

// Field tags 2 to 42 (declaration order; field 1 is the type id; 27 and 43 left to the server's name and iconColor; 40 and 41 unused) are this build's choice.
/**
 * A tariff of a region as the server sends it: what it is called and for which vehicle, how the
 * fare is counted (start amount, distance and time prices, free allowances, minimum and maximum,
 * taximeter mode and rate, fixed-cost mode), when it may be ordered and what it requires. Amounts
 * are in minor units, distances in metres and times in milliseconds. Two tariffs with the same id
 * are the same tariff. Message 255, the id the app's descriptor table (Processor) gives Tariff;
 * nested in CompanyServiceInfo (field 8), FoundDriver (field 6) and OrderInfo. No field is required.
 */
public class Tariff extends api.BaseFare implements ProtocolMessage {

    // Type id 3410 and field tags 2 to 5 (declaration order; field 1 is the type id) are this build's choice.
    /** Replaces the start amount and the free allowances, and drops the minimum. Nested in Tariff (field 25). */
    public static final class FixedCostOverride implements ProtocolMessage {
        public long startAmount;
        public long freeDistance;
        public long freeTime;
        // A metered override still counts the fare unless fixed cost is disabled.
        public boolean metered;

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final int getId() {
            return 3410;
        }

        @Override
        public final void appendTo(TextBuilder sb, PrintOptions options) {
            sb.append("FixedCostOverride{");
            if (options.isShort()) {
                sb.append("..}");
                return;
            }
            LocationCallbackRemover printer = new LocationCallbackRemover(3, sb, options);
            printer.appendObjectField("startAmount", 2, RedactedContent.redactObject(1, startAmount));
            printer.appendObjectField("freeDistance", 3, RedactedContent.redactObject(1, freeDistance));
            printer.appendObjectField("freeTime", 4, RedactedContent.redactObject(1, freeTime));
            printer.appendObjectField("metered", 5, RedactedContent.redactObject(1, metered));
            sb.append("}");
        }

        @Override
        public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
            switch (fieldNumber) {
                case 2:
                    startAmount = reader.readInt64();
                    return true;
                case 3:
                    freeDistance = reader.readInt64();
                    return true;
                case 4:
                    freeTime = reader.readInt64();
                    return true;
                case 5:
                    metered = reader.readBool();
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
            if (selfClass != null && !selfClass.equals(FixedCostOverride.class)) {
                throw new RuntimeException(Strings.concat(String.valueOf(FixedCostOverride.class), " does not extends ", String.valueOf(selfClass)));
            }
            out.writeEnum(1, 3410);
            // 0 and false are not written; an absent field reads back as the same default.
            if (startAmount != 0L) {
                out.writeInt64(2, startAmount);
            }
            if (freeDistance != 0L) {
                out.writeInt64(3, freeDistance);
            }
            if (freeTime != 0L) {
                out.writeInt64(4, freeTime);
            }
            if (metered) {
                out.writeBool(5, metered);
            }
        }

        @Override
        public final String toString() {
            TextBuilder sb = new TextBuilder();
            appendTo(sb, PrintOptions.DEFAULT);
            return sb.toString();
        }
    }

    public Address2 id;
    public TariffType type;
    public TariffClass tariffClass;
    public String customName;
    public String category;
    public String note;
    public VehicleType vehicleType;
    public PricingMode pricingMode;
    public TariffStatus status;
    public boolean selectable;
    public boolean unavailable;
    public boolean showInfo;

    // Fare
    public TaximeterMode taximeterMode;
    public double taximeterRate;
    // startAmount, distancePrice, timePrice, minimumAmount and maximumAmount are the BaseFare's.
    public long freeDistance;
    public long freeTime;
    public boolean distanceBased;
    public CostMode costMode;
    public FixedCostOverride fixedCostOverride;
    public ArrayList fees;

    // Availability
    public boolean availableNow;
    public boolean availableScheduled;
    public boolean preBookingAllowed;
    public long preBookingDelay;

    // Requirements and what it offers
    public Address2 address;
    public Address2 ownerAddress;
    public ArrayList accountTypes;
    public ArrayList tags;
    public ArrayList options;
    // The ids of the options the tariff offers (field 37, which doesn't travel): none unless set.
    public ArrayList optionIds = new ArrayList();
    public boolean hasFeature;
    public ArrayList requiredDocuments;
    // The bonus steps a passenger may add for the driver on top of the cost (Longs, minor units of the
    // company's currency; field 42): the bonus screen offers 0 and then these. The order confirmation
    // reads them from the ride it matches as its zones (PickupConfirmController.routeToConfirm).
    public ArrayList zones;
    /** Whether the tariff has fixed-price fares (the fares screen's expandable fixed-price row loads them); field 43. */
    public boolean fixedPriceAvailable;

    public Tariff() {
        super();
    }

    /** Copies every field of this tariff onto target; lists and nested values are shared. */
    public void copyTo(Tariff target) {
        target.id = id;
        target.type = type;
        target.tariffClass = tariffClass;
        target.customName = customName;
        target.category = category;
        target.note = note;
        target.vehicleType = vehicleType;
        target.pricingMode = pricingMode;
        target.status = status;
        target.selectable = selectable;
        target.unavailable = unavailable;
        target.showInfo = showInfo;
        target.taximeterMode = taximeterMode;
        target.taximeterRate = taximeterRate;
        target.startAmount = startAmount;
        target.distancePrice = distancePrice;
        target.timePrice = timePrice;
        target.freeDistance = freeDistance;
        target.freeTime = freeTime;
        target.minimumAmount = minimumAmount;
        target.maximumAmount = maximumAmount;
        target.distanceBased = distanceBased;
        target.costMode = costMode;
        target.fixedCostOverride = fixedCostOverride;
        target.fees = fees;
        target.availableNow = availableNow;
        target.availableScheduled = availableScheduled;
        target.preBookingAllowed = preBookingAllowed;
        target.preBookingDelay = preBookingDelay;
        target.address = address;
        target.ownerAddress = ownerAddress;
        target.accountTypes = accountTypes;
        target.tags = tags;
        target.options = options;
        target.optionIds = optionIds;
        target.hasFeature = hasFeature;
        target.requiredDocuments = requiredDocuments;
        target.zones = zones;
        target.fixedPriceAvailable = fixedPriceAvailable;
    }

    public final Address2 getTariffId() {
        return id;
    }

    public final TariffType getTariffType() {
        return type;
    }

    public final CostMode getFixedCostMode() {
        return costMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Tariff && id != null && id.equals(((Tariff) other).id);
    }

    @Override
    public int hashCode() {
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }

    @Override
    public boolean isInitialized() {
        // No field is required: tariffs without a vehicle type or tariff type are dropped by their
        // readers, not refused here.
        return true;
    }

    @Override
    public int getId() {
        // The server's Tariff message id, as the app's descriptor table names it (Processor).
        return 255;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Tariff{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        LocationCallbackRemover printer = new LocationCallbackRemover(3, sb, options);
        printer.appendField(2, "tariffId", RedactedContent.hashValue(id, 1));
        printer.appendObjectField("tariffType", 3, RedactedContent.redactObject(1, type));
        printer.appendObjectField("tariffClass", 4, RedactedContent.redactObject(1, tariffClass));
        printer.appendStringField(5, "customName", RedactedContent.redactString(1, customName));
        printer.appendStringField(6, "category", RedactedContent.redactString(1, category));
        printer.appendStringField(7, "note", RedactedContent.redactString(1, note));
        printer.appendObjectField("vehicleType", 8, RedactedContent.redactObject(1, vehicleType));
        printer.appendObjectField("pricingMode", 9, RedactedContent.redactObject(1, pricingMode));
        printer.appendObjectField("status", 10, RedactedContent.redactObject(1, status));
        printer.appendObjectField("selectable", 11, RedactedContent.redactObject(1, selectable));
        printer.appendObjectField("unavailable", 12, RedactedContent.redactObject(1, unavailable));
        printer.appendObjectField("showInfo", 13, RedactedContent.redactObject(1, showInfo));
        printer.appendObjectField("taximeterMode", 14, RedactedContent.redactObject(1, taximeterMode));
        printer.appendObjectField("taximeterRate", 15, RedactedContent.redactObject(1, taximeterRate));
        printer.appendObjectField("startAmount", 16, RedactedContent.redactObject(1, startAmount));
        printer.appendObjectField("distancePrice", 17, RedactedContent.redactObject(1, distancePrice));
        printer.appendObjectField("timePrice", 18, RedactedContent.redactObject(1, timePrice));
        printer.appendObjectField("freeDistance", 19, RedactedContent.redactObject(1, freeDistance));
        printer.appendObjectField("freeTime", 20, RedactedContent.redactObject(1, freeTime));
        printer.appendObjectField("minimumAmount", 21, RedactedContent.redactObject(1, minimumAmount));
        printer.appendObjectField("maximumAmount", 22, RedactedContent.redactObject(1, maximumAmount));
        printer.appendObjectField("distanceBased", 23, RedactedContent.redactObject(1, distanceBased));
        printer.appendObjectField("fixedCostMode", 24, RedactedContent.redactObject(1, costMode));
        printer.appendField(25, "fixedCostOverride", RedactedContent.redactEntry(fixedCostOverride));
        printer.appendObjectField("availableNow", 28, RedactedContent.redactObject(1, availableNow));
        printer.appendObjectField("availableScheduled", 29, RedactedContent.redactObject(1, availableScheduled));
        printer.appendObjectField("preBookingAllowed", 30, RedactedContent.redactObject(1, preBookingAllowed));
        printer.appendObjectField("preBookingDelay", 31, RedactedContent.redactObject(1, preBookingDelay));
        printer.appendField(32, "address", RedactedContent.hashValue(address, 1));
        printer.appendField(33, "ownerAddress", RedactedContent.hashValue(ownerAddress, 1));
        printer.appendObjectListField("accountTypes", RedactedContent.redactList(accountTypes), 34);
        printer.appendListField("tags", RedactedContent.redactListValues(tags), 35);
        printer.appendObjectField("hasFeature", 38, RedactedContent.redactObject(1, hasFeature));
        printer.appendListField("requiredDocuments", RedactedContent.redactListValues(requiredDocuments), 39);
        printer.appendObjectListField("bonusSteps", RedactedContent.redactList(zones), 42);
        printer.appendObjectField("fixedPriceAvailable", 43, RedactedContent.redactObject(1, fixedPriceAvailable));
        sb.append("}");
    }

    /**
     * Repeated fields append one element per occurrence; their lists stay null until the first
     * one. Enum codes that match no constant leave the field null.
     */
    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                id = (Address2) reader.readMessage(registry);
                return true;
            case 3: {
                int value = reader.readInt32();
                TariffType[] all = TariffType.values();
                type = value >= 1 && value <= all.length ? all[value - 1] : null;
                return true;
            }
            case 4: {
                int value = reader.readInt32();
                TariffClass[] all = TariffClass.values();
                tariffClass = value >= 1 && value <= all.length ? all[value - 1] : null;
                return true;
            }
            case 5:
                customName = reader.readString();
                return true;
            case 6:
                category = reader.readString();
                return true;
            case 7:
                note = reader.readString();
                return true;
            case 8:
                vehicleType = VehicleType.fromValue(reader.readInt32());
                return true;
            case 9: {
                int value = reader.readInt32();
                pricingMode = null;
                for (PricingMode item : PricingMode.values()) {
                    if (item.value == value) {
                        pricingMode = item;
                    }
                }
                return true;
            }
            case 10: {
                int value = reader.readInt32();
                TariffStatus[] all = TariffStatus.values();
                status = value >= 1 && value <= all.length ? all[value - 1] : null;
                return true;
            }
            case 11:
                selectable = reader.readBool();
                return true;
            case 12:
                unavailable = reader.readBool();
                return true;
            case 13:
                showInfo = reader.readBool();
                return true;
            case 14:
                taximeterMode = TaximeterMode.fromValue(reader.readInt32());
                return true;
            case 15:
                taximeterRate = reader.readDouble();
                return true;
            case 16:
                startAmount = reader.readInt64();
                return true;
            case 17:
                distancePrice = reader.readInt64();
                return true;
            case 18:
                timePrice = reader.readInt64();
                return true;
            case 19:
                freeDistance = reader.readInt64();
                return true;
            case 20:
                freeTime = reader.readInt64();
                return true;
            case 21:
                minimumAmount = reader.readInt64();
                return true;
            case 22:
                maximumAmount = reader.readInt64();
                return true;
            case 23:
                distanceBased = reader.readBool();
                return true;
            case 24: {
                int value = reader.readInt32();
                costMode = null;
                for (CostMode item : CostMode.values()) {
                    if (item.code == value) {
                        costMode = item;
                    }
                }
                return true;
            }
            case 25:
                fixedCostOverride = (FixedCostOverride) reader.readMessage(registry);
                return true;
            case 28:
                availableNow = reader.readBool();
                return true;
            case 29:
                availableScheduled = reader.readBool();
                return true;
            case 30:
                preBookingAllowed = reader.readBool();
                return true;
            case 31:
                preBookingDelay = reader.readInt64();
                return true;
            case 32:
                address = (Address2) reader.readMessage(registry);
                return true;
            case 33:
                ownerAddress = (Address2) reader.readMessage(registry);
                return true;
            case 34:
                if (accountTypes == null) {
                    accountTypes = new ArrayList();
                }
                accountTypes.add(AccountType.fromCode(reader.readInt32()));
                return true;
            case 35:
                if (tags == null) {
                    tags = new ArrayList();
                }
                tags.add((Address2) reader.readMessage(registry));
                return true;
            case 38:
                hasFeature = reader.readBool();
                return true;
            case 39:
                if (requiredDocuments == null) {
                    requiredDocuments = new ArrayList();
                }
                requiredDocuments.add((CompanyDocument) reader.readMessage(registry));
                return true;
            case 42:
                if (zones == null) {
                    zones = new ArrayList();
                }
                zones.add(reader.readInt64());
                return true;
            case 43:
                fixedPriceAvailable = reader.readBool();
                return true;
            default:
                return false;
        }
    }

    /**
     * Writes the fields in ascending number. Only a null selfClass or Tariff itself writes them.
     * fees (26), options (36) and optionIds (37) don't travel: their element types (ExtraCharge,
     * TariffOption and values of no known type) are not messages. The tags (35) are the ids of the
     * card gateways the tariff takes cards through (Address2), as the tariff search meets them with
     * the gateways of the user's cards.
     */
    public void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && selfClass.equals(Tariff.class)) {
            selfClass = null;
        }
        if (selfClass != null) {
            return;
        }
        // Enums without a wire code go out as their position from 1; 0, false and null are not written.
        if (id != null) {
            out.writeGroup(2, protect, protect ? Address2.class : null, id);
        }
        if (type != null) {
            out.writeInt32(3, type.ordinal() + 1);
        }
        if (tariffClass != null) {
            out.writeInt32(4, tariffClass.ordinal() + 1);
        }
        if (customName != null) {
            out.writeString(5, customName);
        }
        if (category != null) {
            out.writeString(6, category);
        }
        if (note != null) {
            out.writeString(7, note);
        }
        if (vehicleType != null) {
            out.writeInt32(8, vehicleType.value);
        }
        if (pricingMode != null) {
            out.writeInt32(9, pricingMode.value);
        }
        if (status != null) {
            out.writeInt32(10, status.ordinal() + 1);
        }
        if (selectable) {
            out.writeBool(11, selectable);
        }
        if (unavailable) {
            out.writeBool(12, unavailable);
        }
        if (showInfo) {
            out.writeBool(13, showInfo);
        }
        if (taximeterMode != null) {
            out.writeInt32(14, taximeterMode.value);
        }
        if (taximeterRate != 0.0) {
            out.writeDouble(15, taximeterRate);
        }
        if (startAmount != 0L) {
            out.writeInt64(16, startAmount);
        }
        if (distancePrice != 0L) {
            out.writeInt64(17, distancePrice);
        }
        if (timePrice != 0L) {
            out.writeInt64(18, timePrice);
        }
        if (freeDistance != 0L) {
            out.writeInt64(19, freeDistance);
        }
        if (freeTime != 0L) {
            out.writeInt64(20, freeTime);
        }
        if (minimumAmount != 0L) {
            out.writeInt64(21, minimumAmount);
        }
        if (maximumAmount != 0L) {
            out.writeInt64(22, maximumAmount);
        }
        if (distanceBased) {
            out.writeBool(23, distanceBased);
        }
        if (costMode != null) {
            out.writeInt32(24, costMode.code);
        }
        if (fixedCostOverride != null) {
            out.writeGroup(25, protect, protect ? FixedCostOverride.class : null, fixedCostOverride);
        }
        if (availableNow) {
            out.writeBool(28, availableNow);
        }
        if (availableScheduled) {
            out.writeBool(29, availableScheduled);
        }
        if (preBookingAllowed) {
            out.writeBool(30, preBookingAllowed);
        }
        if (preBookingDelay != 0L) {
            out.writeInt64(31, preBookingDelay);
        }
        if (address != null) {
            out.writeGroup(32, protect, protect ? Address2.class : null, address);
        }
        if (ownerAddress != null) {
            out.writeGroup(33, protect, protect ? Address2.class : null, ownerAddress);
        }
        if (accountTypes != null) {
            for (Object accountType : accountTypes) {
                // Null entries (unknown codes read) are skipped.
                if (accountType != null) {
                    out.writeInt32(34, ((AccountType) accountType).code);
                }
            }
        }
        if (tags != null) {
            for (Object tag : tags) {
                out.writeGroup(35, protect, protect ? Address2.class : null, (Address2) tag);
            }
        }
        if (hasFeature) {
            out.writeBool(38, hasFeature);
        }
        if (requiredDocuments != null) {
            for (Object document : requiredDocuments) {
                out.writeGroup(39, protect, protect ? CompanyDocument.class : null, (CompanyDocument) document);
            }
        }
        if (zones != null) {
            for (Object step : zones) {
                out.writeInt64(42, (Long) step);
            }
        }
        if (fixedPriceAvailable) {
            out.writeBool(43, fixedPriceAvailable);
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(Tariff.class)) {
            // getClass() names the runtime class, so a ZoneTariff is named in the error.
            throw new RuntimeException(Strings.concat(String.valueOf(getClass()), " does not extends ", String.valueOf(selfClass)));
        }
        out.writeEnum(1, 255);
        writeContents(out, protect, selfClass);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
