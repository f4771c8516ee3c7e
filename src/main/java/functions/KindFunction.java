package functions;

import java.util.Collection;
import java.util.function.Predicate;

import options.OptionKeys;

/**
 * A stream test picked by kind. Kind 29: lets through the option sets that no longer hold
 * PRIMARY, so a waiting screen goes on once the primary option has cleared.
 */
public final class KindFunction implements Predicate<Object> {
    public final int kind;

    public KindFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 29) {
            return value instanceof Collection && !((Collection<?>) value).contains(OptionKeys.PRIMARY);
        }
        return value != null;
    }
}
