package app.phone;

import app.event.EnumEvent;

/**
 * Page event; adds nothing beyond the EnumEvent it extends.
 */
public final class PageEvent extends EnumEvent {
    public PageEvent(Enum type, Object data) {
        super(type, data);
    }
}
