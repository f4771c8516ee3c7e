/*
 * ActionPayload subtype whose constructor passes its enum type and data through unchanged.
 */
package app.phone;

import action.ActionPayload;

public final class ConfirmEvent extends ActionPayload {
    public ConfirmEvent(Enum type, Object data) {
        super(type, data);
    }
}
