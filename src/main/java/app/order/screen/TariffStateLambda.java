package app.order.screen;

import java.util.function.Consumer;
import java.util.function.Function;

import app.tariffs.TariffState;

/**
 * Ties the order screen's streams to its tariff state: accept keeps the tariffs on offer, apply
 * makes, for a class state, the wallet's trip availability question for the chosen class's services.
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
        app.api.WalletTripAvailabilityParams params = new app.api.WalletTripAvailabilityParams();
        params.services = (java.util.List) state.services;
        return params;
    }
}
