package stops;

/**
 * The view of the screen that edits the stops of a route; while resumed it is its controller's view
 * (a SessionCallback, as the other screens' views are).
 */
public interface StopsScreen extends session.SessionCallback {
}
