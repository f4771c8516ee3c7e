package app.document;

/** The text of one document, by the document's id. */
public final class DocumentText {
    public final Object documentId;
    public final String text;

    public DocumentText(Object documentId, String text) {
        this.documentId = documentId;
        this.text = text;
    }
}
