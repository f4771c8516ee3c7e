package app.editor;

import app.data.DocumentWrapper;

/** One document row of the documents editor: the wrapped document and its id, which the row's edits name. */
public final class DocumentItem {
    public final DocumentWrapper wrapper;
    public final String documentId;

    public DocumentItem(DocumentWrapper wrapper) {
        this.wrapper = wrapper;
        this.documentId = wrapper.document.id;
    }
}
