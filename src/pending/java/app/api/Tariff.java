package app.api;

import app.message.Address2;
import java.util.ArrayList;
import java.util.Objects;

/**
 * A tariff of a region as the server sends it: what it is called and for which vehicle, how the
 * fare is counted (start amount, distance and time prices, free allowances, minimum and maximum,
 * taximeter mode and rate, fixed-cost mode), when it may be ordered and what it requires. Amounts
 * are in minor units, distances in metres and times in milliseconds. Two tariffs with the same id
 * are the same tariff.
 */
public class Tariff {

    /** Replaces the start amount and the free allowances, and drops the minimum. */
    public static final class FixedCostOverride {
        public long startAmount;
        public long freeDistance;
        public long freeTime;
        // A metered override still counts the fare unless fixed cost is disabled.
        public boolean metered;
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
    public long startAmount;
    public long distancePrice;
    public long timePrice;
    public long freeDistance;
    public long freeTime;
    public long minimumAmount;
    public long maximumAmount;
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
    public ArrayList optionIds;
    public boolean hasFeature;
    public ArrayList requiredDocuments;
    // Two availability flags that ZoneUtils.hasMatchingTariff reads under their wire names: o0 for
    // its flag set, k0 otherwise.
    public boolean k0;
    public Boolean o0;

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
        target.k0 = k0;
        target.o0 = o0;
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
    public String toString() {
        return "Tariff{id=" + id + ", type=" + type + ", vehicleType=" + vehicleType + ", customName=" + customName + "}";
    }
}
