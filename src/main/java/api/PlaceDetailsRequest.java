package api;

/** Asks the place service for the details of one place, within a search session. */
public class PlaceDetailsRequest {
    public String placeId;
    public Object sessionToken;
    public String mode;
}
