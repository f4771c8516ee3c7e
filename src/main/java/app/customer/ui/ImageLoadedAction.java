package app.customer.ui;

import java.util.function.Consumer;

/**
 * Runs when the image of a list row has loaded, bound to the row's holder; kind 0 is the order
 * card's image. It records that the holder's image is loaded (and what was loaded).
 */
public final class ImageLoadedAction implements Runnable, Consumer<Object> {
    public final Object holder;
    public final int kind;
    public boolean loaded;
    public Object image;

    public ImageLoadedAction(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(Object loadedImage) {
        image = loadedImage;
        loaded = true;
    }

    @Override
    public void run() {
        accept(null);
    }
}
