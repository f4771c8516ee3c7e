package app.base;

/**
 * The app-wide host that screens are built on; the core component hands it out and screen models
 * take it in their constructor.
 */
public interface ScreenHost {
}
