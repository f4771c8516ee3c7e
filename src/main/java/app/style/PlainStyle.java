package app.style;

/** A solid route line. */
public final class PlainStyle extends RouteStyleBase {
}
