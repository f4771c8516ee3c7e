package app.function;

import functions.Action;
import network.settings.Ride;
import payment.card.CardInfo;

/**
 * One step of filing a card in the card index, keyed by the card's address: 0 puts it among the
 * cards not yet accepted, 1 drops it from the accepted ones, 2 drops it from the not yet accepted
 * ones, 3 puts it among the accepted ones. Each step groups the cards again.
 */
public final class CardAction implements Action {
    public final CardIndex index;
    public final CardInfo card;
    public final int kind;

    public CardAction(CardIndex index, CardInfo card, int kind) {
        this.index = index;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object address = ((Ride) card.a).address;
        switch (kind) {
            case 0:
                index.primary.put(address, card);
                index.primaryUpdates.onNext(card);
                break;
            case 1:
                index.secondary.remove(address);
                break;
            case 2:
                index.primary.remove(address);
                break;
            case 3:
                index.secondary.put(address, card);
                index.secondaryUpdates.onNext(card);
                break;
            default:
                throw new IllegalArgumentException("No card step for kind " + kind);
        }
        index.regroup();
    }
}
