package app.phone;

import app.event.EnumEvent;

/**
 * Account event; type and data pass straight to EnumEvent without checks.
 */
public final class AccountEvent extends EnumEvent {
    public AccountEvent(Enum type, Object data) {
        super(type, data);
    }
}
