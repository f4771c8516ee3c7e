package app.card.entry;

import java.util.function.Function;

import reactive.ActivityObservable;
import reactive.Single;

/**
 * What the add-card form's requests fail with, handed on to their subscribers: kind 0 for the
 * card sent to the gateways (a Single), kind 1 for the stored cards' stream.
 */
public final class CardErrorMapper implements Function<Object, Object> {
    public final AddCreditCardController controller;
    public final int kind;

    public CardErrorMapper(AddCreditCardController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        Throwable failure = (Throwable) error;
        controller.log.warnWithCause("Card request failed (" + kind + ").", failure);
        return kind == 0 ? Single.error(failure) : ActivityObservable.error(failure);
    }
}
