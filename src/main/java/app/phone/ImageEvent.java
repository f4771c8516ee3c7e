package app.phone;

import action.ActionPayload;

/**
 * Image event; forwards any Enum type and data to ActionPayload.
 */
public final class ImageEvent extends ActionPayload {
    public ImageEvent(Enum type, Object data) {
        super(type, data);
    }
}
