package app.cards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.streams.Stream2;
import w50.l;

/**
 * The passenger's saved cards (payment.card.CardInfo, as the server sends them). A card paying for several tariffs is stored once per tariff: state.cards holds
 * every stored card by its key, and the cards of one real card form a group. Each change is published on
 * cache.updates as the new card list. storage is where the cards are persisted.
 */
public final class CardsRepository {

    public static final class State {
        /** Every stored card by its key (card id and tariff). */
        public final LinkedHashMap<Object, Object> cards = new LinkedHashMap<>();
        /** The stored cards by the id of the real card they belong to. */
        public final LinkedHashMap<String, List<Object>> groups = new LinkedHashMap<>();
    }

    public static final class Cache {
        public final Stream2<Object> subject = new Stream2<>();
        public final l updates = l.wrapStream(subject);
    }

    public final State state = new State();
    public final Cache cache = new Cache();
    public final Object storage;

    public CardsRepository(Object storage) {
        this.storage = storage;
    }

    /** Stores a card under its key, in the group of its card id, and publishes the new list. */
    public void put(String cardId, Object key, Object card) {
        Object old = state.cards.put(key, card);
        List<Object> group = state.groups.get(cardId);
        if (group == null) {
            group = new ArrayList<>();
            state.groups.put(cardId, group);
        }
        if (old != null) {
            group.remove(old);
        }
        group.add(card);
        cache.subject.onNext(cards());
    }

    /** Removes every stored card of one card id and publishes the new list. */
    public void remove(String cardId) {
        List<Object> group = state.groups.remove(cardId);
        if (group == null) {
            return;
        }
        state.cards.values().removeAll(group);
        cache.subject.onNext(cards());
    }

    /** All stored cards, a group per real card, in the order they were stored (the cards list shows a group a row). */
    public Collection<List<Object>> cards() {
        return cardGroups();
    }

    /** The stored cards grouped by the real card they belong to. */
    public Collection<List<Object>> cardGroups() {
        List<List<Object>> groups = new ArrayList<>();
        for (List<Object> group : state.groups.values()) {
            groups.add(new ArrayList<>(group));
        }
        return groups;
    }

    /** The stored cards of one card id; empty when it has none. */
    public List<Object> findCards(String cardId) {
        List<Object> group = state.groups.get(cardId);
        return group == null ? Collections.emptyList() : new ArrayList<>(group);
    }
}
