package app.function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.card.store.CardStore;
import payment.card.CardInfo;

/**
 * The in-memory index of the user's cards: cards not yet accepted (primary) and accepted ones
 * (secondary) by address, and the card groups by group key: the cards of one real card (one branded
 * label: brand and masked number), one per gateway it is stored at. The groups are the payment
 * screens' card store (its cache.cards), whose index stream tells each change.
 */
public final class CardIndex {
    public final HashMap primary = new HashMap();
    public final HashMap secondary = new HashMap();
    public final CardStore store = new CardStore();
    public final HashMap groups = store.cache.cards;
    /** Each card as it is put among the not yet accepted ones, and among the accepted ones. */
    public final subjects.Subject primaryUpdates = subjects.Subject.create();
    public final subjects.Subject secondaryUpdates = subjects.Subject.create();

    /** Groups the filed cards again by their branded labels and tells the store's listeners. */
    public void regroup() {
        groups.clear();
        List<CardInfo> cards = new ArrayList<>(primary.values());
        cards.addAll(secondary.values());
        for (CardInfo card : cards) {
            ((List) groups.computeIfAbsent(card.brandedCardLabel(), label -> new ArrayList<>())).add(card);
        }
        store.index.stream.onNext(kotlin.Unit.INSTANCE);
    }
}
