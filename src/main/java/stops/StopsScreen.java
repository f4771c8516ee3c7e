package stops;

/** The view of the screen that edits the stops of a route. */
public interface StopsScreen {
}
