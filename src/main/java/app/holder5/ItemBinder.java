package app.holder5;

import java.util.List;
import java.util.function.Function;

import app.ui6.HeaderField;
import util.compare.Position;

/**
 * Maps a list event to the list's item, picked by kind. 4: the clicked position of a list field
 * (the target) becomes the item shown there.
 */
public final class ItemBinder implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ItemBinder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 4) {
            List entries = ((HeaderField) target).entries;
            return entries.get(((Position) value).index);
        }
        return value;
    }
}
