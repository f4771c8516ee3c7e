package app.routing;

/** What a screen routes its navigation through (its navigator); screens hand it to their host. */
public interface RouteHandler {
}
