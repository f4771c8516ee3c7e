package app.callbacks;

import java.util.Collection;
import java.util.List;

import reactive.ActivityObservable;
import reactive.Deferred;

/**
 * The payment cards the add-card screen works with: the configured gateways (paymentFlags, by company
 * id), the stored cards of the allowed gateways, and sending a new card to some gateways.
 */
public abstract class CardService {

    /** The configured payment gateways by company id (a lookup.PaymentFlags). */
    public Object paymentFlags;

    /** The stored cards of the given gateways (null: of every gateway); emits again when they change. */
    public abstract ActivityObservable fetchCards(List<?> gatewayIds);

    /** Sends the card to each of the gateways (CardAccount); gives the cards they answer with. */
    public abstract Deferred requestCards(Collection<?> gateways, CardData card);
}
