package app.view;

/** What the main screen shows about the passenger's places (sent with SHOW_PLACES_INFO). */
public final class PlacesInfo {
}
