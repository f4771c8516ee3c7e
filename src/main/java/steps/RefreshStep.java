package steps;

import java.util.Optional;
import java.util.function.Function;

/**
 * Kind 27: after a value was refreshed and matched for an id (the selected card for its card id, a
 * payment config for its token), gives the matched value as an Optional, like the empty Optional the
 * chains start with when there is no id.
 */
public final class RefreshStep implements Function<Object, Object> {
    public final int kind;
    public final Object repository;
    public final Object id;

    public RefreshStep(int kind, Object repository, Object id) {
        this.kind = kind;
        this.repository = repository;
        this.id = id;
    }

    @Override
    public Object apply(Object matched) {
        return matched instanceof Optional ? matched : Optional.ofNullable(matched);
    }
}
