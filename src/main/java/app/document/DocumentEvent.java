package app.document;

import action.ActionPayload;

/** A document screen action with its payload. */
public final class DocumentEvent extends ActionPayload {
    public DocumentEvent(DocumentAction action, Object payload) {
        super(action, payload);
    }
}
