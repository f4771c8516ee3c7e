package app.phone;

import app.event.EnumEvent;

/**
 * Image event; forwards any Enum type and data to EnumEvent.
 */
public final class ImageEvent extends EnumEvent {
    public ImageEvent(Enum type, Object data) {
        super(type, data);
    }
}
