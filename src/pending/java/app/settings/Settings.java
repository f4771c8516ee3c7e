package app.settings;
import app.settings.AppSettings;

import app.api.AppSettings;

/** The app's settings as the server last sent them, kept in storage.values. */
public final class Settings {
    /** The values held. */
    public static final class Values {
        public volatile AppSettings appSettings;
    }

    /** Where the values live. */
    public static final class Storage {
        public final Values values = new Values();
    }

    public final Storage storage = new Storage();
}
