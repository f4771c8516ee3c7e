package app.details;

import java.util.function.Predicate;

/**
 * Decides whether the details already held can answer a details request (kind 16: the host's
 * current pair); the callers show no condition beyond there being a value, so a non-null value passes.
 */
public final class DetailsFilter implements Predicate<Object> {
    public final Object request;
    public final int kind;

    public DetailsFilter(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public boolean test(Object current) {
        return current != null;
    }
}
