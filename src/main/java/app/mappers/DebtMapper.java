package app.mappers;

import java.util.function.Function;

import app.payment2.PaymentOption;
import app.payment2.PaymentState;

/**
 * Kind 1: turns the main screen's active payment option into its payment state (the option's
 * merchant and provider). The wallet debt found with it (null when none) is kept beside it.
 */
public final class DebtMapper implements Function<Object, Object> {
    public final Object debt;
    public final int kind;

    public DebtMapper(Object debt, int kind) {
        this.debt = debt;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        PaymentOption option = (PaymentOption) value;
        PaymentState state = new PaymentState();
        state.merchant = option.merchant;
        state.provider = option.provider;
        return state;
    }
}
