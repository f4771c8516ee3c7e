package app.filters;

import java.util.function.Predicate;

/**
 * Lets a result through a request chain, chosen by kind: 11 passes a reCAPTCHA token only when it is
 * a non-empty text (a missing token stops the request).
 */
public final class ResultPredicate implements Predicate<Object> {
    public final int kind;

    public ResultPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object result) {
        if (kind == 11) {
            return result instanceof CharSequence && ((CharSequence) result).length() > 0;
        }
        return result != null;
    }
}
