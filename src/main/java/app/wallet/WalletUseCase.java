package app.wallet;

import java.util.Optional;
import java.util.function.Function;

import app.api.ApiWalletTopUpResponse;
import app.api.WalletTopUpRequest;
import app.message.Address2;
import app.message.Money;
import params.TopUpParams;
import payment.card.CardInfo;
import reactive.Single;

/**
 * The wallet top-up's use cases: the fee of a top-up by card (the server gives none in this version: empty), and
 * the top-up itself (WalletTopUpRequest 964 -> ApiWalletTopUpResponse 1472 of the PaymentOrder it made).
 */
public final class WalletUseCase {
    public final Object repository;
    public final Function<Object, Single> send;

    public WalletUseCase(Object repository, Function<Object, Single> send) {
        this.repository = repository;
        this.send = send;
    }

    /** The fee of topping the wallet up with the amount by the card, as an Optional (empty: no fee). */
    public Single findCard(TopUpParams params, Money amount, CardInfo card) {
        return Single.just(Optional.empty());
    }

    /** Tops the params' wallet up with the amount from the card (cvv as the user typed it, or null); the payment order (PaymentOrder) it made. */
    public Single topUp(TopUpParams params, Money amount, CardInfo card, String cvv) {
        WalletTopUpRequest request = new WalletTopUpRequest();
        request.walletId = Address2.of(params.wallet.id);
        request.cardId = (Address2) ((network.settings.Ride) card.a).id;
        request.money = amount;
        request.cvv = cvv;
        return send.apply(request).map(answer -> ((ApiWalletTopUpResponse) answer).paymentOrder);
    }
}
