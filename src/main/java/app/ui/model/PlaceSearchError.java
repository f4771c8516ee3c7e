package app.ui.model;

/**
 * The kinds of place search error a screen's presenter and view exchange.
 */
public enum PlaceSearchError {
    UNRECOGNIZED_PLACE
}
