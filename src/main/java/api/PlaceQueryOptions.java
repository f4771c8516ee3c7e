package api;

/** Options of a place lookup of the places SDK. */
public class PlaceQueryOptions {
}
