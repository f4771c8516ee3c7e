package app.phone;

import app.event.EnumEvent;

/**
 * Balance event wrapper; it adds nothing beyond EnumEvent.
 */
public final class BalanceEvent extends EnumEvent {
    public BalanceEvent(Enum type, Object data) {
        super(type, data);
    }
}
