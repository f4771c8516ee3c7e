package app.phone;

import app.event.EnumEvent;

/**
 * Phone event wrapper; holds nothing beyond what EnumEvent already stores.
 */
public final class PhoneEvent extends EnumEvent {
    public PhoneEvent(Enum type, Object data) {
        super(type, data);
    }
}
