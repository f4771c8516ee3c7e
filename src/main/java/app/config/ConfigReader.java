package app.config;

import app.connection.ConnectionSettings;

/** Reads the app's feature flags from the remote connection settings, by key. */
public final class ConfigReader {
    public final ConnectionSettings source;

    public ConfigReader(ConnectionSettings source) {
        this.source = source;
    }
}
