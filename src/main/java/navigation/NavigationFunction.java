package navigation;

import java.util.Optional;
import java.util.function.Function;

import money.Currency;
import money.LimitType;
import topup.MinimumLimitMapper;

/**
 * Kind 29: picks the top-up screen's maximum amount out of the limits its source loaded, the
 * amount of the limit type in the wallet's currency, as an Optional (empty when there is none).
 */
public final class NavigationFunction implements Function<Object, Object> {
    public final Object source;
    public final LimitType type;
    public final Currency currency;
    public final int kind;

    public NavigationFunction(Object source, LimitType type, Currency currency, int kind) {
        this.source = source;
        this.type = type;
        this.currency = currency;
        this.kind = kind;
    }

    @Override
    public Object apply(Object limits) {
        return Optional.ofNullable(MinimumLimitMapper.find(limits, type, currency));
    }
}
