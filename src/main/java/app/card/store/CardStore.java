package app.card.store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import app.streams.Stream2;

/**
 * The saved cards: cache.cards maps each card's id to the card, index.stream signals each change
 * of the store, and ready is set once the add-card step has the store filled.
 */
public final class CardStore {
    public final Cache cache = new Cache();
    public final Index index = new Index();
    public boolean ready;

    public Collection getAll() {
        return new ArrayList(cache.cards.values());
    }

    public static final class Cache {
        public final LinkedHashMap cards = new LinkedHashMap();
    }

    public static final class Index {
        public final Stream2 stream = new Stream2();
    }
}
