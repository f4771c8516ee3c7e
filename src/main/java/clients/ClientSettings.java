package clients;

/** The client's settings as the app reads them: config.values.clientVersion names this app's version. */
public final class ClientSettings {
    public final Config config = new Config();

    public static final class Config {
        public final Values values = new Values();
    }

    public static final class Values {
        /** The client version, or null while unknown. */
        public String clientVersion;
    }
}
