package app.widgets;

import images.ImageValue;

/** A view that shows an image value sent by its presenter. */
public interface MainThreadExecutor {
    void setImage(ImageValue image);
}
