package topup;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import app.message.Money;
import money.Currency;
import money.LimitType;

/**
 * Picks one top-up limit out of the limits a source loaded (a map from LimitType to the limit's
 * amounts, one Money per currency): the amount of the given type in the given currency, as an
 * Optional that is empty when the type or the currency has none. The kind is kept as given.
 */
public final class MinimumLimitMapper implements Function<Object, Object> {
    public final Object loader;
    public final LimitType type;
    public final Currency currency;
    public final int kind;

    public MinimumLimitMapper(Object loader, LimitType type, Currency currency, int kind) {
        this.loader = loader;
        this.type = type;
        this.currency = currency;
        this.kind = kind;
    }

    @Override
    public Object apply(Object limits) {
        return Optional.ofNullable(find(limits, type, currency));
    }

    /** The amount of the type in the currency among the loaded limits, or null. */
    public static Money find(Object limits, LimitType type, Currency currency) {
        if (!(limits instanceof Map) || currency == null) {
            return null;
        }
        Object amounts = ((Map<?, ?>) limits).get(type);
        if (!(amounts instanceof Iterable)) {
            return null;
        }
        for (Object amount : (Iterable<?>) amounts) {
            if (amount instanceof Money && ((Money) amount).currency != null
                    && ((Money) amount).currency.name().equals(currency.code)) {
                return (Money) amount;
            }
        }
        return null;
    }
}
