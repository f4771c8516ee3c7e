package widgets;

/**
 * The place search field of a map screen, as its view hands it to the presenter.
 */
public interface SearchWidget {
}
