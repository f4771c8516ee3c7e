package app.entries;

/** One entry of the app's config: value is what it holds. */
public class ConfigEntry {
    public final Object value;

    public ConfigEntry(Object value) {
        this.value = value;
    }
}
