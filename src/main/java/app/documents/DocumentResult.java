package app.documents;

/** What the documents screen gives back: the document the passenger picked or made. */
public final class DocumentResult {
    public final Object value;

    public DocumentResult(Object value) {
        this.value = value;
    }
}
