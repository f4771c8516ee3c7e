package app.callbacks;

import java.util.Objects;
import java.util.Optional;
import java.util.function.BinaryOperator;

/**
 * Reduces candidates to one: the first one is kept unless a later one is the preferred value of the
 * profile (when the profile has one).
 */
public final class PreferredReducer implements BinaryOperator<Object> {
    public final Optional<?> preferred;

    public PreferredReducer(Optional<?> preferred) {
        this.preferred = preferred;
    }

    @Override
    public Object apply(Object kept, Object candidate) {
        if (preferred != null && preferred.isPresent() && Objects.equals(preferred.get(), candidate)) {
            return candidate;
        }
        return kept;
    }
}
