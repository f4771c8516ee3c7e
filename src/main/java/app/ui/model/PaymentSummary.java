package app.ui.model;

import java.util.Collection;
import java.util.List;

/** The payment methods offered, the ones selected and the saved cards, as a payment row summarises them. */
public final class PaymentSummary {
    public final List<?> methods;
    public final Collection<?> selection;
    public final List<?> cards;

    public PaymentSummary(List<?> methods, Collection<?> selection, List<?> cards) {
        this.methods = methods;
        this.selection = selection;
        this.cards = cards;
    }
}
