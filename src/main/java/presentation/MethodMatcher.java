package presentation;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

/**
 * Finds the selected payment method among refreshed ones: the first that equals it, as an
 * Optional (empty when it is no longer there).
 */
public final class MethodMatcher implements java.util.function.Function<Object, Object>,
        io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final Object selected;

    public MethodMatcher(Object selected) {
        this.selected = selected;
    }

    @Override
    public Object apply(Object methods) {
        if (methods instanceof Collection) {
            for (Object method : (Collection<?>) methods) {
                if (Objects.equals(method, selected)) {
                    return Optional.of(method);
                }
            }
            return Optional.empty();
        }
        return Optional.ofNullable(Objects.equals(methods, selected) ? methods : null);
    }
}
