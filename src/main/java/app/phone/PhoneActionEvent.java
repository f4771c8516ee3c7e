/*
 * Action payload that pairs an enum type with a value, passed straight through to ActionPayload.
 */
package app.phone;

import action.ActionPayload;

public final class PhoneActionEvent extends ActionPayload {
    public PhoneActionEvent(Enum type, Object value) {
        super(type, value);
    }
}
