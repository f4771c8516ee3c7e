package app.callbacks;

import java.util.Collection;
import java.util.List;

import reactive.ActivityObservable;
import reactive.Deferred;

/**
 * The payment cards the add-card screen works with: the configured gateways (paymentFlags, by company
 * id), the accounts of the allowed gateways, and sending a new card to some gateways.
 */
public abstract class CardService {

    /** The configured payment gateways by company id (a lookup.PaymentFlags). */
    public Object paymentFlags;

    /** The accounts (PayGateMethod: the fields a new card needs) of the given gateways that take cards (null: every gateway). */
    public abstract ActivityObservable fetchCards(List<?> gatewayIds);

    /** Sends the card to each of the gateways (PaymentAccount); gives the cards they answer with (CardInfo). */
    public abstract Deferred requestCards(Collection<?> gateways, CardData card);

    /** Tells the server the card (its account id) is not to be added: its 3-D Secure check was left. */
    public abstract reactive.Completable cancelCard(Object accountId);
}
