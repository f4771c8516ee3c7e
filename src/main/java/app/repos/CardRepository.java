package app.repos;

import java.util.LinkedHashMap;

import app.streams.Stream2;

/** The user's saved payment cards: kept in store, which tells when a card is added or removed. */
public final class CardRepository {
    public final Store store = new Store();

    public static final class Store {
        public final LinkedHashMap<Object, Object> cards = new LinkedHashMap<>();
        public final Stream2<Object> added = new Stream2<>();
        public final Stream2<Object> removed = new Stream2<>();
    }
}
