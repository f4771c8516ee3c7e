package app.config.sources;

/**
 * Where a config value came from: the built-in static value, the app's default, or the remote
 * config fetched from the server.
 */
public enum ConfigSource {
    STATIC,
    DEFAULT,
    REMOTE
}
