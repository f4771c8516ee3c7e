package app.cardlist;

import java.util.Optional;
import java.util.function.Function;

/**
 * Maps the result of the card list screen, chosen by kind (10 the main screen's card choice): a
 * present Optional gives its card, an empty one gives null (no card chosen); any other result is
 * handed on as it is.
 */
public final class CardResultMapper implements Function<Object, Object> {
    public final int kind;

    public CardResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        if (result instanceof Optional) {
            return ((Optional<?>) result).orElse(null);
        }
        return result;
    }
}
