package app.discounts;

import java.util.Arrays;
import java.util.function.BiFunction;

import app.order.draft.OrderDraft;

/** Kind 2: joins the draft's discounts with the latest saved cards, in that order, for the order screen. */
public final class DiscountCombiner implements BiFunction<Object, Object, Object> {
    public final OrderDraft draft;
    public final int kind;

    public DiscountCombiner(OrderDraft draft, int kind) {
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public Object apply(Object discounts, Object cards) {
        return Arrays.asList(discounts, cards);
    }
}
