package app.util;

import java.util.function.Function;

/**
 * The last step of a wallet top-up by card: the started top-up goes on to the result handler as
 * it is, with the service, method, card holder, amount and card id it was made for kept here.
 */
public final class w_2 implements Function<Object, Object> {
    public final Object service;
    public final Object method;
    public final Object cardHolder;
    public final Object amount;
    public final String cardId;

    public w_2(Object service, Object method, Object cardHolder, Object amount, String cardId) {
        this.service = service;
        this.method = method;
        this.cardHolder = cardHolder;
        this.amount = amount;
        this.cardId = cardId;
    }

    @Override
    public Object apply(Object started) {
        return started;
    }
}
