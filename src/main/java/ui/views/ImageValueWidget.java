package ui.views;

import app.media.ImageSource;
import imagedata.PlaceholderData;

/**
 * A widget that shows an image value. An image source is shown as its value; widgets without a
 * placeholder ignore the placeholder.
 */
public interface ImageValueWidget {
    void setValue(Object value);

    default void setImage(ImageSource image) {
        setValue(image);
    }

    default void setImage(images.ImageValue<?> image) {
        setValue(image);
    }

    default void applyPlaceholder(PlaceholderData data) {
    }
}
