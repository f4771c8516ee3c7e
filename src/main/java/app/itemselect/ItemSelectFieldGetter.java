package app.itemselect;

import java.util.function.Function;

/**
 * Reads what an event of the item selection screen carries (kind 6: the selected item, handed on
 * as it was selected).
 */
public final class ItemSelectFieldGetter implements Function<Object, Object> {
    public final int kind;

    public ItemSelectFieldGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
