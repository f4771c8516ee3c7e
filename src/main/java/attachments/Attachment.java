package attachments;

import app.api.ContentType;

/** A file attached to a document or message: its id, its kind and, for an uploaded image, its URL. */
public final class Attachment {
    public final String id;
    public final ContentType contentType;
    public final String imageUrl;

    public Attachment(String id, ContentType contentType, String imageUrl) {
        this.id = id;
        this.contentType = contentType;
        this.imageUrl = imageUrl;
    }
}
