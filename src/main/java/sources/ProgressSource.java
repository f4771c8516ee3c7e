package sources;

/**
 * A progress indicator of a screen. The screen hands it to its presenter, which binds it.
 */
public interface ProgressSource {
}
