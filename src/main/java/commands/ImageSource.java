/*
 * A value type for an image's id and URL; equals, hashCode and toString each use both fields.
 */
package commands;

import java.util.Objects;

/** The image an image command works on: the attachment's id and, once uploaded, its URL. */
public final class ImageSource {
    public final String id;
    public final String imageUrl;

    public ImageSource(String id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ImageSource)) {
            return false;
        }
        ImageSource source = (ImageSource) other;
        // Objects.equals counts two nulls as equal, so a source with no URL matches another with
        // the same id and no URL.
        return Objects.equals(id, source.id) && Objects.equals(imageUrl, source.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, imageUrl);
    }

    @Override
    public String toString() {
        return "ImageSource(id=" + id + ", imageUrl=" + imageUrl + ")";
    }
}
