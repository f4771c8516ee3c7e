package app.servicetype.model;

import app.message.Money;

/**
 * One row of the service type list: the service's id and text (null: formatted from the id in the
 * source's locale), whether it is enabled and selected, its image, its price slot (null: no price
 * yet) and its discount (null: none).
 */
public final class ServiceTypeItem {
    /** A language as the list shows it. */
    public interface Language {
        String shortName();
    }

    /** The context the item's texts come from. */
    public interface SourceContext {
        Language locale();
    }

    /** Where the item came from. */
    public static final class Source {
        public final SourceContext context;

        public Source(SourceContext context) {
            this.context = context;
        }
    }

    /** The price of the service now: sold out, high demand, or an error instead of the price. */
    public static final class Slot {
        public final boolean soldOut;
        public final boolean highDemand;
        public final Object errorMessage;
        public final Object price;
        public final Object fareCode;

        public Slot(boolean soldOut, boolean highDemand, Object errorMessage, Object price, Object fareCode) {
            this.soldOut = soldOut;
            this.highDemand = highDemand;
            this.errorMessage = errorMessage;
            this.price = price;
            this.fareCode = fareCode;
        }
    }

    /** A discount on the service: the amount off (in its unit), up to maxAmount; hidden ones are not shown. */
    public static final class Discount {
        public final Money amount;
        public final double unit;
        public final Money maxAmount;
        public final boolean hidden;

        public Discount(Money amount, double unit, Money maxAmount, boolean hidden) {
            this.amount = amount;
            this.unit = unit;
            this.maxAmount = maxAmount;
            this.hidden = hidden;
        }
    }

    public final Object id;
    public final String text;
    public final Source source;
    public final boolean enabled;
    public final boolean selected;
    public final Object details;
    public final Slot extra;
    public final Discount pickupPoint;

    public ServiceTypeItem(Object id, String text, Source source, boolean enabled, boolean selected, Object details,
            Slot extra, Discount pickupPoint) {
        this.id = id;
        this.text = text;
        this.source = source;
        this.enabled = enabled;
        this.selected = selected;
        this.details = details;
        this.extra = extra;
        this.pickupPoint = pickupPoint;
    }
}
