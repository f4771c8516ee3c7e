package app.cards;

import logging.Logger2;

/**
 * The notifications screen's access to the saved cards: repository holds the cards repository. The cards
 * list (CaseFunction 7) reads it as the ValidationService of its cards.
 */
public class CardsInteractor extends app.callbacks.ValidationService {
    public final Object repository;
    /** Where the card operations' errors are logged. */
    public final Logger2 logger = Logger2.forClass(CardsInteractor.class);

    public CardsInteractor(Object repository) {
        super((app.dispatch8.GroupCache) null);
        this.repository = repository;
    }

    /** The stored card with this label (brand and masked number) at one of the gateways (the list's), or null: the card is invalid there. */
    @Override
    public payment.card.CardInfo findValidation(String brandedLabel, java.util.List<?> gatewayIds) {
        for (Object card : ((CardsRepository) repository).state.cards.values()) {
            payment.card.CardInfo stored = (payment.card.CardInfo) card;
            if (stored.brandedCardLabel().equals(brandedLabel) && gatewayIds.contains(((network.settings.Ride) stored.a).gatewayId)) {
                return stored;
            }
        }
        return null;
    }

    /**
     * Removes the saved card: every stored entry of the card (cardId is its row's card, CaseFunction 7's brand and
     * masked number, as findValidation reads it) leaves the repository, which publishes the new list. cards is the
     * list the screen showed when the removal was asked for.
     */
    public reactive.Completable removeCard(String cardId, java.util.List cards) {
        return reactive.Completable.fromAction(() -> {
            for (java.util.List<Object> group : ((CardsRepository) repository).cardGroups()) {
                if (((payment.card.CardInfo) group.get(0)).brandedCardLabel().equals(cardId)) {
                    ((CardsRepository) repository).remove(((payment.card.CardInfo) group.get(0)).getCardId());
                }
            }
        });
    }
}
