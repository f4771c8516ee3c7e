/*
 * ActionPayload subtype whose constructor passes its enum type and data through unchanged.
 */
package app.phone;

import action.ActionPayload;

public final class ContactEvent extends ActionPayload {
    public ContactEvent(Enum type, Object data) {
        super(type, data);
    }
}
