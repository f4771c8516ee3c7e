package app.cache;

/** The session config kept on hand: its profile part, whose extra holds the passenger profile settings. */
public final class ConfigCache {
    /** The profile part of the config. */
    public static final class Profile {
        public volatile Object extra;
    }

    /** The config held. */
    public static final class Config {
        public final Profile profile = new Profile();
    }

    public final Config config = new Config();
}
