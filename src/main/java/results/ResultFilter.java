package results;

import java.util.Optional;
import java.util.function.Predicate;

/**
 * Lets a screen's result through only when it carries an answer: a true flag, a present Optional
 * or any other non-null value. A rejected or empty result is dropped. The kind is kept as given.
 */
public final class ResultFilter implements Predicate<Object> {
    public final int kind;

    public ResultFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object result) {
        if (result instanceof Boolean) {
            return (Boolean) result;
        }
        if (result instanceof Optional) {
            return ((Optional<?>) result).isPresent();
        }
        return result != null;
    }
}
