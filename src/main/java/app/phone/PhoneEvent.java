package app.phone;

import action.ActionPayload;

/**
 * Phone event wrapper; holds nothing beyond what ActionPayload already stores.
 */
public final class PhoneEvent extends ActionPayload {
    public PhoneEvent(Enum type, Object data) {
        super(type, data);
    }
}
