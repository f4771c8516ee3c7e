package app.order.screen;

import java.util.function.Consumer;
import java.util.function.Function;

import app.tariffs.TariffState;
import app.util.Pair;

/**
 * Ties the order screen's streams to its tariff state: accept keeps the tariffs on offer, apply
 * pairs a value (the chosen service class) with the tariffs kept so far.
 */
public final class TariffStateLambda implements Consumer<Object>, Function<Object, Object> {
    public final TariffState state;

    public TariffStateLambda(TariffState state) {
        this.state = state;
    }

    @Override
    public void accept(Object tariffs) {
        state.tariffs = tariffs;
    }

    @Override
    public Object apply(Object value) {
        return new Pair(value, state.tariffs);
    }
}
