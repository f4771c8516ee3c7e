package app.callbacks;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import app.message.Currency2;
import app.message.Money;
import app.payment2.PaymentOption;

/**
 * A step over payment options, by kind. Kind 1: a PaymentOption gives its balance in the currency
 * (an Optional, empty when it has none). Kind 23: the wallet's looked-up entry is handed on as it is.
 */
public final class OptionMapper implements Function<Object, Object> {
    public final Object currency;
    public final int kind;

    public OptionMapper(int kind) {
        this(null, kind);
    }

    public OptionMapper(Object currency, int kind) {
        this.currency = currency;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 1) {
            return value;
        }
        List balances = ((PaymentOption) value).details;
        for (Object item : balances) {
            Money balance = (Money) item;
            if (Objects.equals((Currency2) currency, balance.currency)) {
                return Optional.of(balance);
            }
        }
        return Optional.empty();
    }
}
