package app.formatting;

/** Which list a swipe demo is shown on: the saved places or the route stops. */
public enum ListKind {
    PLACES,
    STOPS
}
