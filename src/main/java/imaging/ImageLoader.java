package imaging;

import app.ui.binding.ImageWidget;

/** Shows the image at a path in an image widget; a null path clears the widget. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** context is the screen the widget belongs to; the widget loads through the app's image loader. */
    public static void load(Object context, String path, ImageWidget widget) {
        widget.loadImage(path);
    }
}
