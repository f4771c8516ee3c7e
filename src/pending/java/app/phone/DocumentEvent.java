package app.phone;

import app.event.EnumEvent;

/**
 * Document event; a plain EnumEvent subtype that forwards type and data.
 */
public final class DocumentEvent extends EnumEvent {

    public DocumentEvent(Enum type, Object data) {
        super(type, data);
    }
}
