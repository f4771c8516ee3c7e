package widgets;

/**
 * The toolbar of a map screen, as its view hands it to the presenter.
 */
public interface ToolbarWidget {
}
