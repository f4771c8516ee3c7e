package app.passengers;

/** The passenger's data, read with the app's config from the given source. */
public class PassengerRepository {
    public final Object config;
    public final Object source;

    public PassengerRepository(Object config, Object source) {
        this.config = config;
        this.source = source;
    }
}
