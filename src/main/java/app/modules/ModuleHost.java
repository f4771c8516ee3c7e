package app.modules;

/**
 * The parts of the app module that the configuration provider and the task runner are built from:
 * the data source, binder, key store and the clock.
 */
public class ModuleHost {
    public final Object dataSource;
    public final Object binder;
    public final Object keyStore;
    public final Object clock;

    public ModuleHost(Object dataSource, Object binder, Object keyStore, Object clock) {
        this.dataSource = dataSource;
        this.binder = binder;
        this.keyStore = keyStore;
        this.clock = clock;
    }
}
