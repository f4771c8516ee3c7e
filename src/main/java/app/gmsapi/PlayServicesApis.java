package app.gmsapi;

/** The Play services APIs that the app's clients connect to, by name. */
public final class PlayServicesApis {
    /** One Play services API, named as the services know it. */
    public static final class PlayApi {
        public final String name;

        public PlayApi(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final PlayApi locationApi = new PlayApi("LocationServices.API");
    public static final PlayApi placesApi = new PlayApi("Places.GEO_DATA_API");

    private PlayServicesApis() {
    }
}
