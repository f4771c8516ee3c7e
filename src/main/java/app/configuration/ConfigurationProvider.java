package app.configuration;

/** The configuration parts of a module host, kept together: its data source, binder and key store. */
public final class ConfigurationProvider {
    public final Object dataSource;
    public final Object binder;
    public final Object keyStore;

    public ConfigurationProvider(Object dataSource, Object binder, Object keyStore) {
        this.dataSource = dataSource;
        this.binder = binder;
        this.keyStore = keyStore;
    }
}
