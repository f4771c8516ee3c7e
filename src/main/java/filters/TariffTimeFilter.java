package filters;

import java.util.function.Predicate;

import app.api.OrderDetails;
import app.api.Tariff;

/**
 * Keeps the tariffs that can serve the order at its time: an order for now needs a tariff
 * available now; a scheduled order (its time after now) needs one available for scheduled rides,
 * booked at least the tariff's pre-booking delay ahead.
 */
public final class TariffTimeFilter implements Predicate<Object> {
    public final OrderDetails order;
    public final long now;

    public TariffTimeFilter(OrderDetails order, long now) {
        this.order = order;
        this.now = now;
    }

    @Override
    public boolean test(Object item) {
        Tariff tariff = (Tariff) item;
        boolean scheduled = order.scheduled && order.scheduledTime > now;
        if (!scheduled) {
            return tariff.availableNow;
        }
        return tariff.availableScheduled && order.scheduledTime - now >= tariff.preBookingDelay;
    }
}
