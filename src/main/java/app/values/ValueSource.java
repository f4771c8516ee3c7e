package app.values;

/** A connection's port choice: the port from its settings, else the default port. */
public class ValueSource {
    public final Settings settings;
    public final Integer defaultPort;

    public ValueSource(Settings settings, Integer defaultPort) {
        this.settings = settings;
        this.defaultPort = defaultPort;
    }

    /** The configured values; port is null when none is set. */
    public static final class Settings {
        public Integer port;
    }
}
