package navigation;

import java.util.Optional;
import java.util.function.Function;

/**
 * Mapping steps of the main screen's side menu, chosen by kind. Kind 19 turns each active payment
 * option of the badge source into an Optional (empty for none), as the menu's debt badge reads it.
 */
public final class MenuFunctions implements Function<Object, Object> {
    public final int kind;

    public MenuFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value instanceof Optional ? value : Optional.ofNullable(value);
    }
}
