/*
 * ActionPayload subtype whose constructor passes its enum type and data through unchanged.
 */
package app.phone;

import action.ActionPayload;

public final class AvatarEvent extends ActionPayload {
    public AvatarEvent(Enum type, Object data) {
        super(type, data);
    }
}
