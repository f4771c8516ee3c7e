package app.resolve;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.api.PaymentMethod2;
import app.api.TripState;

// Small lookups shared by the payment list, the trip screens and the pickup cost.
public final class Resolver {
    private Resolver() {
    }

    /** Two payment methods are the same when their type and name match; null matches only null. */
    public static boolean areEqual(PaymentMethod2 a, PaymentMethod2 b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.paymentMethodType == b.paymentMethodType && Objects.equals(a.name, b.name);
    }

    /** Whether the trip state is one of the context's states (a collection of them, or one state). */
    public static boolean resolve(TripState state, Object context) {
        if (context instanceof Collection) {
            return ((Collection) context).contains(state);
        }
        return state != null && state == context;
    }

    /** The first item of the list, if any. */
    public static Optional resolve(List list) {
        return list == null || list.isEmpty() ? Optional.empty() : Optional.ofNullable(list.get(0));
    }

    /**
     * The account types a rate table is keyed by (RateTable.selectAllRates) for the order's payment methods (the order
     * stream's stopList): each method's type once, in order, without nulls.
     */
    public static List keys(List methods) {
        LinkedHashSet keys = new LinkedHashSet();
        if (methods != null) {
            for (Object method : methods) {
                if (method != null) {
                    keys.add(((PaymentMethod2) method).paymentMethodType);
                }
            }
        }
        return new ArrayList(keys);
    }
}
