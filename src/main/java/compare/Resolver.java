package compare;

import java.util.Objects;

import app.api.PaymentMethod2;

// Compares payment methods: two are the same method when their type and name match.
public final class Resolver {
    private Resolver() {
    }

    public static boolean equal(PaymentMethod2 a, PaymentMethod2 b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        return a.paymentMethodType == b.paymentMethodType && Objects.equals(a.name, b.name);
    }

    // Used as the "same value" test of a distinct-until-changed stream.
    public static boolean combine(PaymentMethod2 a, PaymentMethod2 b) {
        return equal(a, b);
    }
}
