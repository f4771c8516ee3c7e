package app.settings;

/** A source of remote config: value is the config it fetched. */
public class ConfigSource {
    public final Object value;

    public ConfigSource(Object value) {
        this.value = value;
    }
}
