package app.mapping;

import java.util.function.Function;

import app.cards.CardsRepository;
import reactive.Observable;

/**
 * Maps the stored cards of a card action, by kind; kind 26 hands each card on as a one-value
 * stream, so the action's chain reads every card of the id.
 */
public final class CardMapper implements Function<Object, Object> {
    public final CardsRepository repository;
    public final int kind;

    public CardMapper(CardsRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object card) {
        return Observable.just(card);
    }
}
