package app.order;

import app.ui.model.PriceEstimate;
import app.ui.model.ServiceClassDetails;

/**
 * One service class in the order screen's list: its code, price estimate (null when details are
 * hidden), the shared tariff note (null unless every tariff has the same one), whether it is priced
 * by the hour, whether it is selected, its details and its promotion (both may be null).
 */
public final class ServiceClassItem implements util.compare.Item {
    public final Object owner;
    public final Object code;
    public final PriceEstimate estimate;
    public final String rule;
    public final boolean hourly;
    public final boolean selected;
    public final ServiceClassDetails details;
    public final Object promo;

    public ServiceClassItem(Object owner, Object code, PriceEstimate estimate, String rule, boolean hourly,
            boolean selected, ServiceClassDetails details, Object promo) {
        this.owner = owner;
        this.code = code;
        this.estimate = estimate;
        this.rule = rule;
        this.hourly = hourly;
        this.selected = selected;
        this.details = details;
        this.promo = promo;
    }

    /** A row of the order screen's list (one layout for every row). */
    @Override
    public Object getType() {
        return app.order4.ItemKind.ITEM;
    }
}
