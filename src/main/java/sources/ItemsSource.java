package sources;

/**
 * A list of items shown on a screen. The screen hands it to its presenter, which binds it.
 */
public interface ItemsSource {
}
