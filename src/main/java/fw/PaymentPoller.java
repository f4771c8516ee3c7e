package fw;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Keeps the payment updates of one trip, chosen by kind: 0 passes an update (an entry keyed by its
 * order) only when it is for the given trip, compared by identity.
 */
public final class PaymentPoller implements Predicate<Object> {
    public final Object trip;
    public final int kind;

    public PaymentPoller(Object trip, int kind) {
        this.trip = trip;
        this.kind = kind;
    }

    @Override
    public boolean test(Object update) {
        if (update instanceof Map.Entry) {
            return ((Map.Entry<?, ?>) update).getKey() == trip;
        }
        return update == trip;
    }
}
