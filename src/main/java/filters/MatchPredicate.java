package filters;

import java.util.Objects;

/** Passes the values equal to the expected one (for example a (request code, result) pair). */
public final class MatchPredicate implements java.util.function.Predicate<Object>,
        io.reactivex.rxjava3.functions.Predicate<Object> {
    public final Object expected;
    public final int kind;

    public MatchPredicate(Object expected, int kind) {
        this.expected = expected;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return Objects.equals(expected, value);
    }
}
