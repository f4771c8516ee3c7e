package widgets;

/**
 * One panel of a screen's view (zoom, camera, saved places, location ...), as the view hands it
 * to the presenter.
 */
public interface ViewWidget {
}
