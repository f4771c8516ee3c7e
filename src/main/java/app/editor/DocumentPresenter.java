package app.editor;

import app.streams.Stream2;

/**
 * Presents one document on the documents screen: value is the document shown, and the user's edits go out
 * on events for the screen's handler.
 */
public final class DocumentPresenter {
    public final Stream2<Object> events = new Stream2<>();
    public Object value;

    public DocumentPresenter(Object value) {
        this.value = value;
    }
}
