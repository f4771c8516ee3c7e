package app.placeholders;

/** A screen that stands in while the real one is not there yet; it has nothing to do. */
public class PlaceholderScreen {
}
