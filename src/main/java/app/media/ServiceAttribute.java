package app.media;

/** What the server says about one service class (kept per class by the wallet state). */
public interface ServiceAttribute {
}
