package app.image;

import imagedata.ImageData;

/** Makes the image data an image widget shows. */
public final class ImageSources {
    private ImageSources() {
    }

    /** The image at the given address; null (show the placeholder) when there is none. */
    public static ImageData fromUrl(String url) {
        return url == null || url.isEmpty() ? null : new UrlImage(url);
    }

    /** An image loaded from an address. */
    public static final class UrlImage implements ImageData {
        public final String url;

        public UrlImage(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof UrlImage && ((UrlImage) other).url.equals(url);
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }

        @Override
        public String toString() {
            return url;
        }
    }
}
