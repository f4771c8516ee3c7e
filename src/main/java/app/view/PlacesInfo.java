package app.view;

/** What the main screen shows about the passenger's places (sent with SHOW_PLACES_INFO). */
public final class PlacesInfo {
    public final java.util.List suggestedAddresses;
    public final java.util.List savedPlaces;

    public PlacesInfo(java.util.List suggestedAddresses, java.util.List savedPlaces) {
        this.suggestedAddresses = suggestedAddresses;
        this.savedPlaces = savedPlaces;
    }
}
