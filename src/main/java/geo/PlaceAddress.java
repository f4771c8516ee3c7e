package geo;

import app.message.Point2;

/**
 * An address the platform geocoder found for a point: the point and the address parts (each null
 * when the geocoder gave none).
 */
public final class PlaceAddress {
    public final Point2 coordinates;
    public String houseNumber;
    public String street;
    public String subLocality;
    public String locality;
    public String subAdminArea;
    public String adminArea;
    public String countryName;
    public String postalCode;
    public String countryCode;
    public String featureName;
    public String premises;
    public String addressLine;

    public PlaceAddress(Point2 coordinates) {
        this.coordinates = coordinates;
    }
}
