package mapkit;

/**
 * The map engine the app's services were set up with; the main screen's map controller is built
 * on it. Callers only hand it on, so it declares nothing of its own.
 */
public interface MapProvider {
}
