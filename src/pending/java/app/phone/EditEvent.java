package app.phone;

import app.event.EnumEvent;

/**
 * Edit event; passes type and data to EnumEvent without adding state.
 */
public final class EditEvent extends EnumEvent {

    public EditEvent(Enum type, Object data) {
        super(type, data);
    }
}
