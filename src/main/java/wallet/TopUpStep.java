package wallet;

import java.util.function.Function;

/**
 * A middle step of a wallet top-up, chosen by kind: 5 a card top-up (service, method, card
 * holder, amount), 6 a mobile-money top-up (service, channel, method, amount). The value of the
 * step before goes on as it is, with what the top-up was made for kept here.
 */
public final class TopUpStep implements Function<Object, Object> {
    public final Object service;
    public final Object first;
    public final Object second;
    public final Object amount;
    public final int kind;

    public TopUpStep(Object service, Object first, Object second, Object amount, int kind) {
        this.service = service;
        this.first = first;
        this.second = second;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
