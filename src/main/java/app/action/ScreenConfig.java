package app.action;

import java.util.function.BiFunction;

import app.ui.model.AddressEvent;

/**
 * A screen's command factory: wraps the command the screen sends its view model and the command's
 * value into the event the view model handles. Kind 4 is the trip screen (a TripScreenCommand to
 * the AddressEvent that the ride screen's presenter handles).
 */
public final class ScreenConfig implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object data) {
        return new AddressEvent((Enum) type, data);
    }
}
