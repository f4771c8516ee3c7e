// Stand-in for the entry point of the Google Places SDK, which is not served here: api only names
// the Places API that place lookups are made against; no lookup reaches Google.
package placesapi;

/** The Places API entry: api identifies the API a place lookup call is made against. */
public final class PlacesEntry {
    private PlacesEntry() {
    }

    /** Identifies one Play services API by name. */
    public static final class Api {
        public final String name;

        public Api(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final Api api = new Api("Places.API");
}
