package app.style;

/** How one layer of a drawn route line looks; a route is drawn once per style, in order. */
public abstract class RouteStyleBase {
}
