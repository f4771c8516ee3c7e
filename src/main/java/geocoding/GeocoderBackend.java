package geocoding;

/** A geocoding backend used in place of the platform geocoder (the address geocoder's mode 1). */
public interface GeocoderBackend {
}
