package app.phone;

import action.ActionPayload;

/**
 * Document event; a plain ActionPayload subtype that forwards type and data.
 */
public final class DocumentEvent extends ActionPayload {

    public DocumentEvent(Enum type, Object data) {
        super(type, data);
    }
}
