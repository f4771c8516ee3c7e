package listeners;

import java.util.function.Function;

import app.event.EnumObjectEvent28;
import app.event.ItemAction;

/**
 * Turns a tap on a list row into the screen's event, chosen by kind: 22 a tap on a tariff row (the
 * row's position) becomes ITEM_SELECTED; 21 a tap on a note of the info list carries no action (null).
 */
public final class IndexedListener implements Function<Object, Object> {
    public final int kind;

    public IndexedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object position) {
        if (kind == 22) {
            return new EnumObjectEvent28(ItemAction.ITEM_SELECTED, position);
        }
        return null;
    }
}
