package app.titles;

import app.route.RouteInfo;

/** Gives a screen its title, read from the screen texts of its resources. */
public final class TitleProvider {
    public final Resources resources;

    public TitleProvider(Resources resources) {
        this.resources = resources;
    }

    /** The resources the title is read from: the screen texts in the current language. */
    public interface Resources {
        RouteInfo strings();
    }
}
