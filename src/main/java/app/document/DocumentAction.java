package app.document;

/**
 * Commands of the document screen.
 */
public enum DocumentAction {
    SET_DOCUMENT_TEXT
}
