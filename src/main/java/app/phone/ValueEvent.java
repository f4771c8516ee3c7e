/*
 * ActionPayload subtype whose constructor passes its enum type and data through unchanged.
 */
package app.phone;

import action.ActionPayload;

public final class ValueEvent extends ActionPayload {
    public ValueEvent(Enum type, Object data) {
        super(type, data);
    }
}
