package predicates;

import java.util.function.Predicate;

import app.checkout.screens.PaymentMethod;

/** Kind 1: passes the selected list items that are payment methods (cash, card, wallet ...). */
public final class PaymentPredicate implements Predicate<Object> {
    public final int kind;

    public PaymentPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        return item instanceof PaymentMethod;
    }
}
