package app.payments.selection;

import java.util.Collection;
import java.util.Map;

import app.api.PaymentType;

/**
 * Picks the payment method of a new order: priority is the order in which payment types are
 * preferred; firstOf takes the first method of one type.
 */
public final class PaymentMethodSelector {
    public final PaymentType[] priority;
    // Where the stored cards and the passenger's stored payment preference are read from.
    public Object cardsStore;
    public Object preferences;

    public PaymentMethodSelector(PaymentType[] priority) {
        this.priority = priority;
    }

    /** The first method of type in byType (methods grouped by type), or null when it has none. */
    @SuppressWarnings("unchecked")
    public static <T> T firstOf(Map<?, ?> byType, PaymentType type) {
        Collection<T> methods = (Collection<T>) byType.get(type);
        return methods == null || methods.isEmpty() ? null : methods.iterator().next();
    }
}
