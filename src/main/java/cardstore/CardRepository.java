package cardstore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.reactive.stream.ScalarCompletion;
import reactive.ActivityObservable;

/** The user's saved cards; observeCards hands out the current list as a one-value stream. */
public class CardRepository {
    private final List<Object> cards;

    public CardRepository(List<?> cards) {
        this.cards = Collections.unmodifiableList(new ArrayList<Object>(cards));
    }

    public ScalarCompletion observeCards() {
        final List<Object> current = cards;
        return () -> ActivityObservable.just(current);
    }
}
