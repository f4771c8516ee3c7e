package app.booking.binding;

import java.util.function.BiFunction;

import app.event.AddressPickAction;
import app.event.AddressPickEvent;

/**
 * The address-pick screen's event factory: pairs an action with its data as the view event the screen
 * handles. Kind 21 is the only one used; any other kind builds the same event.
 */
public final class BookingFunctions implements BiFunction {

    public final int kind;

    public BookingFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object action, Object data) {
        return new AddressPickEvent((AddressPickAction) action, data);
    }
}
