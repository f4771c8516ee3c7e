package app.listings;

/** Loads the listings that a driver event's items refer to; the listing steps read the items' map. */
public class ListingLoader {
}
