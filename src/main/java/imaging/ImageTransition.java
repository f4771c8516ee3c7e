package imaging;

import app.tasks.ComponentHolder;

/** What the navigator opens for the image screen: the screen's component holder, kept for it. */
public final class ImageTransition {
    public final ComponentHolder holder;

    public ImageTransition(ComponentHolder holder) {
        this.holder = holder;
    }
}
