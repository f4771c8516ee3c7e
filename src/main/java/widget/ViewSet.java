package widget;

import app.view.ValueView;
import ui.views.ImageValueWidget;

/**
 * A list item view made of an image, a main text and a detail text, updated on the main thread.
 */
public interface ViewSet {
    void runOnMainThread(Runnable runnable);

    ImageValueWidget getImageWidget();

    ValueView getListWidget();

    ValueView getDetailWidget();
}
