package app.settings;
import java.util.List;

import app.api.AppSettings;

/** The app's settings as the server last sent them, kept in storage.values. */
public final class Settings {
    /** The values held. */
    public static final class Values {
        public volatile List appSettings;
    }

    /** Where the values live. */
    public static final class Storage {
        public final Values values = new Values();
    }

    public final Storage storage = new Storage();
}
