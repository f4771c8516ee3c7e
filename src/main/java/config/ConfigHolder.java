package config;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the current app configuration, whose settings carry the option a pickup search reads. */
public final class ConfigHolder {
    public final Config config = new Config();

    /** The configuration. */
    public static final class Config {
        public final Settings settings = new Settings();
    }

    /** The settings; option is read each time a request is built. */
    public static final class Settings {
        public final AtomicReference<Object> option = new AtomicReference<>();
    }
}
