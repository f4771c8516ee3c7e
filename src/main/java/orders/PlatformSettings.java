package orders;

/** The platform's settings as the app reads them: config.values.platformVersion names the server platform's version. */
public final class PlatformSettings {
    public final Config config = new Config();

    public static final class Config {
        public final Values values = new Values();
    }

    public static final class Values {
        /** The platform version, or null while unknown. */
        public String platformVersion;
    }
}
