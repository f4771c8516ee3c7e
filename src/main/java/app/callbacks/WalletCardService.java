package app.callbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import lookup.PaymentFlags;
import reactive.ActivityObservable;
import reactive.Deferred;
import reactive.Single;

/**
 * The add-card screen's cards over the wallet's store: the allowed gateways' accounts are the ones the
 * wallet holds (WalletStore.flags). No payment gateway takes a card in this build (the Stripe SDK and
 * the gateways are not served), so sending one fails.
 */
public final class WalletCardService extends CardService {
    public final WalletStore store;

    public WalletCardService(WalletStore store) {
        this.store = store;
    }

    @Override
    public ActivityObservable fetchCards(List<?> gatewayIds) {
        PaymentFlags flags = (PaymentFlags) store.flags;
        if (flags == null) {
            return ActivityObservable.empty();
        }
        paymentFlags = flags;
        List<Object> accounts = new ArrayList<>();
        for (Object id : flags.entries.keySet()) {
            if (gatewayIds == null || gatewayIds.contains(id)) {
                accounts.add(flags.entries.get(id));
            }
        }
        return ActivityObservable.just(accounts);
    }

    @Override
    public Deferred requestCards(Collection<?> gateways, CardData card) {
        return new Deferred((Supplier<Single<Object>>) () -> Single.error(
                new IllegalStateException("No payment gateway takes cards in this build")), 0);
    }
}
