package app.cards.lookup;

import java.util.Collection;
import java.util.List;

import network.settings.Ride;
import payment.card.CardInfo;

/** Finds the selected card among the user's cards. */
public final class CardLookup {
    private CardLookup() {
    }

    /** The first card whose id (its ride's address) is among the selected ids, or null. */
    public static CardInfo find(List cards, Collection selection) {
        if (cards == null || selection == null) {
            return null;
        }
        for (Object item : cards) {
            CardInfo card = (CardInfo) item;
            Ride ride = (Ride) card.a;
            if (ride != null && selection.contains(ride.address)) {
                return card;
            }
        }
        return null;
    }
}
