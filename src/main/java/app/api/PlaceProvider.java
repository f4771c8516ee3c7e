package app.api;

/**
 * Source of nearby place suggestions.
 */
public enum PlaceProvider {
    GOOGLE
}
