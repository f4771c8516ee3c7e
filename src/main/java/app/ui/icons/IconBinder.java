package app.ui.icons;

import app.fare2.RideUtils;
import app.ui.binding.ImageWidget;

/** Shows a named icon of the screen's icon provider in an image widget. */
public final class IconBinder {
    private IconBinder() {
    }

    public static void bindIcon(Object icons, String name, ImageWidget widget) {
        RideUtils.bindIcon(icons, name, widget);
    }
}
