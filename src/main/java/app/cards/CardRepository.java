package app.cards;

import app.dispatch8.GroupCache;

/** The saved payment cards, read through the card group index that keeps them up to date. */
public final class CardRepository {
    public final GroupCache index;

    public CardRepository(GroupCache index) {
        this.index = index;
    }
}
