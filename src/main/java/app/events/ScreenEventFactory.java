package app.events;

import app.ui.model.ItemSelectEvent;
import app.ui.model.PlaceEditEvent;
import java.util.function.BiFunction;

/**
 * Makes the view event of a screen action and its value, by kind: 8 the place edit screen's
 * PlaceEditEvent, 21 the item select screen's ItemSelectEvent.
 */
public final class ScreenEventFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenEventFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object action, Object value) {
        if (kind == 8) {
            return new PlaceEditEvent((Enum) action, value);
        }
        return new ItemSelectEvent((Enum) action, value);
    }
}
