package choices;

import java.util.function.Function;

import entries.ActionEntry;

/**
 * A choice the user made through an action entry whose value is worked out from the current
 * selection state by resolver, rather than given by the entry's supplier.
 */
public final class CustomChoice {
    public final ActionEntry entry;
    public final Function<Object, Object> resolver;

    public CustomChoice(ActionEntry entry, Function<Object, Object> resolver) {
        this.entry = entry;
        this.resolver = resolver;
    }
}
